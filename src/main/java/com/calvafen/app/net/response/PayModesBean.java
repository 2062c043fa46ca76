/*
 * Gson model of the available pay modes. Data holds a list, and each entry has a mode number, a
 * title, a balance with a flag for showing it, and a flag for needing a pay password.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PayModesBean extends BaseBean {

    public DataBean Data;

    public static class DataBean implements Serializable {
        public List<PayModesChildBean> PayModes;

        public static class PayModesChildBean implements Serializable {
            /**
             * Has no SerializedName. Without an isSelect key in the JSON it keeps its initial
             * false, which leaves it free for selection state on the client.
             */
            public boolean isSelect = false;
            public int PayMode;
            public String Title;
            public boolean ShowBalance;
            public double Balance;
            public boolean NeedPayPassword;
        }
    }
}
