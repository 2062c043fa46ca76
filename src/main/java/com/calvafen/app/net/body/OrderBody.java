/*
 * Paged order query with a page size of 20 and a search filter of status and InStatus. InStatus
 * may be null, and status always takes the caller's value, replacing its "" default even when that
 * value is null.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class OrderBody extends BaseBody {
    public int pageIndex = 1;
    public int pageRows = 20;

    public OrderBody(int pageIndex, String status, Integer InStatus) {
        this.pageIndex = pageIndex;
        this.search = new OrderStatusBody(status, InStatus);
    }
  public   OrderStatusBody search;

    public class OrderStatusBody extends BaseBody {
        public String status = "";
        public Integer InStatus;

        public OrderStatusBody(String status, Integer InStatus) {
            this.status = status;
            this.InStatus = InStatus;
        }

    }

}
