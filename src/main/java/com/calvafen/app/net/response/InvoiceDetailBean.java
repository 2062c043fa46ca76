/*
 * Maps one invoice's details, including tax money as both a Double and a display string, a numeric
 * State and a flag for hiding a button. Every field is named through SerializedName, so the Java
 * names can change without affecting parsing.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class InvoiceDetailBean extends BaseBean {

    @SerializedName("Data")
    public DataBean Data;

    public static class DataBean {

        @SerializedName("TaxNumber")
        public String TaxNumber;
        @SerializedName("Address")
        public String Address;
        @SerializedName("OrderId")
        public String OrderId;
        @SerializedName("RefuseReason")
        public String RefuseReason;
        /**
         * A boxed Double, null when absent; unboxing it for arithmetic would then throw.
         */
        @SerializedName("TaxMoney")
        public Double TaxMoney;
        @SerializedName("ShowTaxMoney")
        public String showTaxMoney;
        @SerializedName("InvoiceBankNo")
        public String InvoiceBankNo;
        @SerializedName("InvoiceLooked")
        public String InvoiceLooked;
        @SerializedName("InvoiceBank")
        public String InvoiceBank;
        @SerializedName("InvoiceType")
        public String InvoiceType;
        @SerializedName("CreateTime")
        public String CreateTime;
        /**
         * A boxed Integer; switching on it when it is null throws a NullPointerException.
         */
        @SerializedName("State")
        public Integer State;
        @SerializedName("InvoiceMobile")
        public String invoiceMobile;
        @SerializedName("InvoiceMailAddress")
        public String invoiceMailAddress;
        @SerializedName("InvoiceCreateTime")
        public String invoiceCreateTime;
        /**
         * A boxed Boolean, so an absent key leaves null, and testing it directly in an if would
         * throw.
         */
        @SerializedName("HideInvoiceBtn")
        public Boolean hideInvoiceBtn;
    }
}
