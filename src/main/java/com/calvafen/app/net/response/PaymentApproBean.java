/*
 * Gson model of a response whose Data carries an id, email, payment way, remark, numeric and text
 * totals, and order lines parsed with OrderInfoBean's ItemsDTO type.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class PaymentApproBean extends BaseBean {

    @SerializedName("Data")
    public DataDate data;

    public static class DataDate {

        @SerializedName("Id")
        public String id;
        @SerializedName("Email")
        public String email;
        /**
         * paymentWay and total are primitives, so a missing or null key leaves 0, and 0 cannot be
         * told apart from an absent value.
         */
        @SerializedName("PaymentWay")
        public int paymentWay;
        @SerializedName("Remark")
        public String remark;
        @SerializedName("Total")
        public double total;
        @SerializedName("TotalStr")
        public String totalStr;
        @SerializedName("Items")
        public List<OrderInfoBean.DataBean.ItemsDTO> items;

    }
}
