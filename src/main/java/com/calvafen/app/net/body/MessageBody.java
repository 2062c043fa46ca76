/*
 * Paged message query. The constructor wraps the state in a static SearchBean, which produces a
 * nested search object holding one state value alongside the paging numbers.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class MessageBody extends BaseBody {
    public SearchBean search;
    public int pageIndex;
    public int pageRows;

    public MessageBody(int state, int pageIndex, int pageRows) {
        this.search = new SearchBean(state);
        this.pageIndex = pageIndex;
        this.pageRows = pageRows;
    }

    public static class SearchBean {
        public SearchBean(int state) {
            this.state = state;
        }

        public int state;
    }
}
