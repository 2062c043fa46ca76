/*
 * Paging request with sort options, where the constructor replaces the page defaults while
 * SortField and SortType keep their initial values.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class PageResultBody extends BaseBody {

    public PageResultBody(int pageIndex, int pageRows) {
        this.PageIndex = pageIndex;
        this.PageRow = pageRows;
    }

    /**
     * Field initializers run before the constructor body, so new PageResultBody(2, 10) ends with
     * PageIndex 2 and PageRow 10, and these two defaults never survive construction.
     */
    public int PageIndex = 1;
    public int PageRow = 20;
    public String SortField = "Id";
    public String SortType = "desc";
}
