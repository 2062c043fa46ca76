/*
 * Gson model of a payment response. Its Data object carries numeric and text totals, balances, the
 * text forms of payment, settlement and pay modes, contract and credit flags, and a nested
 * contract body reused from ContractResponse. Two getters render the balances as plain decimal
 * text through the shared big helper.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.text.NumberFormat;

public class OrderPayBean extends BaseBean {

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {
        /**
         * Unboxes ticketBalance to call big(double), so a null TicketBalance throws
         * NullPointerException here. The same holds for getBalance.
         */
        public String getTicketBalance() {
            return big(ticketBalance);
        }

        public String getBalance() {
            return big(balance);
        }

        @SerializedName("Id")
        public String id;
        @SerializedName("SettlementWay")
        public Integer settlementWay;
        @SerializedName("PayModeStr")
        public String payModeStr;
        @SerializedName("SettlementWayStr")
        public String settlementWayStr;
        @SerializedName("PaymentWayStr")
        public String paymentWayStr;
        @SerializedName("Total")
        public Double total;
        @SerializedName("TotalStr")
        public String totalStr;
        @SerializedName("Balance")
        public Double balance;
        @SerializedName("TicketBalance")
        public Double ticketBalance;
        @SerializedName("OrderContract")
        public ContractResponse.DataBean orderContract;
        @SerializedName(value = "PayTimeValidity")
        public String payTimeValidity;
        @SerializedName("IsSendBack")
        public Boolean isSendBack;
        @SerializedName("ShowReturnContract")
        public Boolean showReturnContract;
        @SerializedName("PayMode")
        public Integer payMode;
        @SerializedName("PaymentWay")
        public Integer paymentWay;
        @SerializedName("ContactStatus")
        public Integer contactStatus;
        @SerializedName("UserCreditStatus")
        public Boolean userCreditStatus;

    }

    /**
     * Formats with the default locale's NumberFormat with grouping off, so 1234567.5 prints as
     * 1234567.5 rather than 1,234,567.5. At most three fraction digits are kept, so 0.12345
     * becomes 0.123, and the decimal mark follows the locale.
     */
    private static String big(double v) {
        NumberFormat num = NumberFormat.getInstance();
        num.setGroupingUsed(false);
        return num.format(v);
    }
}
