/*
 * Describes a decoded message page: a count plus a list of messages with id, title, content,
 * creation time and an integer state.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class MessageContentBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    public static class DataBean {

        public String Id;
        public String Content;
        public String CreateTime;
        public String Title;
        public int State;
    }
}
