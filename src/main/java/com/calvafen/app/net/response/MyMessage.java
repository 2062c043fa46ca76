/*
 * Describes a decoded personal-center response: company name, mobile, user name, an email of any
 * JSON type and a block of order counts by stage.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class MyMessage extends BaseBean {

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("CompanyName")
        public String companyName;
        @SerializedName("Mobile")
        public String mobile;
        /**
         * Object, so it may be a string, null or any other JSON value; check its type before
         * showing it.
         */
        @SerializedName("Email")
        public Object email;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("OrderCount")
        public OrderCountDTO orderCount;

        public static class OrderCountDTO {
            /**
             * All five counts are boxed, so a missing count is null and must be checked before it
             * is unboxed into an int.
             */
            @SerializedName("WaitPayOrderNum")
            public Integer waitPayOrderNum;//待付款数量
            @SerializedName("PaidOrderNum")
            public Integer paidOrderNum; //待发货数量
            @SerializedName("CreateOrderNum")
            public Integer createOrderNum; //待收货数量
            @SerializedName("FinishedOrderNum")
            public Integer finishedOrderNum;//待评价数量
            @SerializedName("AfterSale")
            public Integer afterSale;//售后数量
        }
    }
}
