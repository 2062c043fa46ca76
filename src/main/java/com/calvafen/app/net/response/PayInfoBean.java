/*
 * Gson model of a response whose single Data object gives a name, bank name, bank account, bank
 * large number and mobile. All five are strings, so long digit runs are kept as their literal text
 * and not rounded as numbers would be.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class PayInfoBean extends BaseBean {

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("Name")
        public String name;
        @SerializedName("BankName")
        public String bankName;
        @SerializedName("BankAccount")
        public String bankAccount;
        @SerializedName("BankLargeNumber")
        public String bankLargeNumber;
        @SerializedName("Mobile")
        public String mobile;
    }
}
