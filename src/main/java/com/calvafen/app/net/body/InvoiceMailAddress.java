/*
 * Response model for a paged address list: a Total plus a Data list of DataDTO entries, each
 * mapped from the server's keys through @SerializedName.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class InvoiceMailAddress extends BaseBean{
    @SerializedName("Total")
    public Integer Total;
    @SerializedName("Data")
    public List<DataDTO> Data;

    public static class DataDTO extends BaseBean {
        @SerializedName("AreaId")
        public String areaId;
        @SerializedName("CityId")
        public String cityId;
        /**
         * isDefault is a boxed Boolean, so it is null when the key is missing, and unboxing it in
         * that case throws a NullPointerException.
         */
        @SerializedName("IsDefault")
        public Boolean isDefault;
        @SerializedName("ProvinceId")
        public String provinceId;
        @SerializedName("PostCode")
        public String postCode;
        @SerializedName("Id")
        public String id;
        @SerializedName("Street")
        public String street;
        @SerializedName("ShowAddr")
        public String showAddr;
        @SerializedName("Addr")
        public String addr;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("ReceiverPhone")
        public String receiverPhone;
        @SerializedName("ReceiverName")
        public String receiverName;
        @SerializedName("CustRecId")
        public Integer custRecId;
        /**
         * Typed Object, so Gson fills it with a map, list, string, number or boolean depending on
         * the JSON it receives.
         */
        @SerializedName("CountyValue")
        public Object countyValue;
        /**
         * isSelect has no annotation, so Gson maps it to a key named isSelect. When that key is
         * absent the field stays false and can be toggled locally.
         */
        public boolean isSelect;
    }
}
