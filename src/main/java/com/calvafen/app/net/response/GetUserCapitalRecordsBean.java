/*
 * Maps a transaction record list. Total carries a count and Data the records. Each record holds
 * flow, trade and mode labels, the amount both as a Double and as text, and time strings.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录
 */
public class GetUserCapitalRecordsBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    /**
     * getData and setData only read and write the public Data field, so direct field access has
     * the same effect.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("Id")
        public String id;
        @SerializedName("FlowType")
        public String flowType;
        @SerializedName("TransactionMode")
        public String transactionMode;
        @SerializedName("TradeType")
        public String tradeType;
        @SerializedName("TradeModeType")
        public Integer tradeModeType;
        @SerializedName("PriceStr")
        public String priceStr;
        @SerializedName("DateTimeStr")
        public String dateTimeStr;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("Remark")
        public String remark;
        @SerializedName("SaleCompanyName")
        public String saleCompanyName;
        /**
         * A boxed Double, so it is null when absent, unlike the int Total, which reads 0.
         */
        @SerializedName("Price")
        public Double price;
    }

    /**
     * Variant whose Data is a single record instead of a list, for a reply that returns one entry.
     */
    public static class GetUserCapitalRecordBean extends BaseBean{
        public int Total;
        public DataBean Data;

    }
}
