/*
 * A response that carries one boxed Integer count in Data, which is null when absent.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class MessageCountBean extends BaseBean {

    public Integer Data;

    public static class DataBean {

        public int UnReadMessage;
        public int ReadMessage;
    }
}
