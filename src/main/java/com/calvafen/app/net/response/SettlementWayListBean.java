/*
 * Gson model of a list of settlement choices, each a value string with display text.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SettlementWayListBean extends BaseBean{

    public List<DataBean> Data;

    public static class DataBean implements Serializable {

        /**
         * Reads false after parsing unless the JSON has a key spelled isSelect.
         */
        public boolean isSelect;
        public String value;
        public String text;

    }
}
