/*
 * Request body for a paged query by first- and second-level id; the constructor sets all four
 * fields in one call.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBody;

public class ClassfBean extends BaseBody {

    public int Page;
    public int PageSize;
    public String OneLevelId;
    public String TwoLevelId;

    public ClassfBean(String oneLevelId,String twoLevelId,int page,int PageSize){
        this.OneLevelId = oneLevelId;
        this.TwoLevelId = twoLevelId;
        this.Page = page;
        this.PageSize = PageSize;
    }
}
