/*
 * Describes a decoded bank-account response whose Data holds four string account fields and itself
 * extends BaseBean.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class MoneyInfoBean extends BaseBean {

    public DataBean Data;

    public static class DataBean extends BaseBean {

        public String AccBank;
        public String AccAccount;
        public String AccName;
        public String LargeBankNumber;
    }
}
