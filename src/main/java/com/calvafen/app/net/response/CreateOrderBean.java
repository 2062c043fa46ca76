/*
 * Reply to creating an order. Data carries the order id, status, an expiry timestamp, a delivery
 * time and an audit flag.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class CreateOrderBean extends BaseBean {

    public DataBean Data;

    public static class DataBean extends BaseBean{
        public int Status;
        public String OrderId;
        /**
         * An int, so a value above 2147483647 makes Gson fail the parse.
         */
        public int ExpiredTimestamp;
        public int DeliveryTime;
        public boolean IsAudit;
    }
}
