/*
 * Gson model of a list of reasons, each a numeric key with its text.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class RefundReasonBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean extends BaseBean{

        public int ReasonKey;
        public String ReasonValue;
        /**
         * No key in the response fills this unless it is spelled isSelect, so it reads false after
         * parsing.
         */
        public boolean isSelect;
    }
}
