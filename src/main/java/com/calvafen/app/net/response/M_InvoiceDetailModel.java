/*
 * Describes a decoded invoice-detail response: order and detail ids, invoice header, tax number,
 * billing address, phone, bank data and a nested receiver address. @SerializedName pins every key,
 * so the mixed Java casing has no effect on decoding.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class M_InvoiceDetailModel extends BaseBean {

    @SerializedName("Data")
    public DataDTO Data;

    public static class DataDTO {
        @SerializedName("OrderId")
        public String orderId;
        @SerializedName("InvoiceDetailId")
        public String invoiceDetailId;
        /**
         * Despite its name, this holds a receiver name, phone, region ids and street rather than a
         * plain email string.
         */
        @SerializedName("EmailAddress")
        public EmailAddressDTO emailAddress;
        @SerializedName("InvoiceLooked")
        public String invoiceLooked;
        /**
         * Boxed, so null when the key is absent; showTotalPrice is a separate text key, and
         * nothing here computes it from this value.
         */
        @SerializedName("TotalPrice")
        public Double totalPrice;
        @SerializedName("ShowTotalPrice")
        public String showTotalPrice;
        /**
         * Object, so a number arrives as Double and a string as String; callers must check the
         * type before using it.
         */
        @SerializedName("InvoiceType")
        public Object invoiceType;
        @SerializedName("TaxNumber")
        public String taxNumber;
        @SerializedName("Address")
        public String address;
        @SerializedName("BillingMobile")
        public String billingMobile;
        @SerializedName("InvoiceBank")
        public String invoiceBank;
        @SerializedName("InvoiceBankNo")
        public String invoiceBankNo;

        /**
         * Each of these string fields stays null when its key is missing from the nested address
         * object.
         */
        public static class EmailAddressDTO {
            @SerializedName("ReceiverName")
            public String ReceiverName;
            @SerializedName("ReceiverPhone")
            public String ReceiverPhone;
            @SerializedName("Id")
            public String id;
            @SerializedName("ProvinceId")
            public String ProvinceId;
            @SerializedName("CityId")
            public String CityId;
            @SerializedName("AreaId")
            public String AreaId;
            @SerializedName("Street")
            public String Street;
        }
    }
}
