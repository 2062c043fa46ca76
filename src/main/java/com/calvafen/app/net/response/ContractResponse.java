/*
 * Maps a contract list reply. Total holds a count and Data a list of contracts, each with order
 * id, pay mode, status code and name, subject, image and reason text.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class ContractResponse extends BaseBean {
    /**
     * A boxed Integer, so it is null rather than 0 when the key is missing, and unboxing it would
     * then throw.
     */
    @SerializedName("Total")
    public Integer Total;
    @SerializedName("Data")
    public List<DataBean> Data;
    /** Not bound to "Msg": BaseBean.Msg takes that key, and Gson rejects two fields of one name. */
    public Object msg;

    public static class DataBean {
        @SerializedName("Id")
        public String id;
        @SerializedName("ContractNo")
        public String contractNo;
        @SerializedName("OrderId")
        public String orderId;
        /**
         * payMode and contractStatus are Integer, so they stay null when absent and need a null
         * check before unboxing.
         */
        @SerializedName("PayMode")
        public Integer payMode;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("DateTimeStr")
        public String dateTimeStr;
        @SerializedName("Subject")
        public String subject;
        @SerializedName("UserRemark")
        public String userRemark;
        @SerializedName("ContractImg")
        public String contractImg;
        @SerializedName("ContractStatus")
        public Integer contractStatus;
        @SerializedName("ContractStatusName")
        public String contractStatusName;
        @SerializedName("Reason")
        public String reason;
    }
}
