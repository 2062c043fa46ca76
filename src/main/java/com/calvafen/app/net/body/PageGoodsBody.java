/*
 * Paging request that pairs a page index and a row count with a search object, all three stored
 * exactly as passed to the only constructor.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class PageGoodsBody extends BaseBody {

    public int pageIndex;
    public int pageRows;
    public Search search;

    public PageGoodsBody(int pageIndex, int pageRows, Search search) {
        this.pageIndex = pageIndex;
        this.pageRows = pageRows;
        this.search = search;
    }

}
