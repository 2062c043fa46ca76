/*
 * Gson model of user account data. Data mixes fields bound by their capitalised field names, such
 * as Percent, Credit and Balance, with fields bound to lower-case names through SerializedName.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class UserDataBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {

        /**
         * Percent, Credit and Balance are primitive doubles, so missing or null keys leave 0.0.
         */
        public double Percent;
        public boolean ShowCredit;
        public String UserName;
        public double Credit;
        public double Balance;

        @SerializedName("Account")
        public String account;
        @SerializedName("Contacts")
        public String contacts;
        @SerializedName("DeptName")
        public String deptName;
        @SerializedName("Position")
        public String position;
        /**
         * Object, so a numeric id arrives as a Double: 12345 prints as 12345.0.
         */
        @SerializedName("UserId")
        public Object userId;

        public String Mobile;
        public String CompanyName;
        public Object CompanyStatus;

        @SerializedName("EmailState")
        public Object emailState;
        @SerializedName("Email")
        public Object email;
        @SerializedName("SeatMobile")
        public Object seatMobile;
        /**
         * Sex is Object here but int in PersonDataBean, so the same value arrives as a Double
         * here, for example 1.0.
         */
        @SerializedName("Sex")
        public Object sex;
    }
}
