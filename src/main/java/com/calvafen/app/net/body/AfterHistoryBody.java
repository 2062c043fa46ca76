/*
 * Paged history query. The constructor sets the page number and wraps the id in a nested SearchId,
 * while PageRows stays 20 unless it is changed afterwards.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class AfterHistoryBody extends BaseBody {

    public int PageIndex;
    public int PageRows = 20;
    public SearchId search;

    public class SearchId extends BaseBody {
        public SearchId(String id) {
            this.id = id;
        }

        public String id;
    }

    public AfterHistoryBody(int pageIndex, String id) {
        PageIndex = pageIndex;
        search = new SearchId(id);
    }
}
