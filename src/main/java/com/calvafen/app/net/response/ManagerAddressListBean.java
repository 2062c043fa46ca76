/*
 * Describes a decoded address-list response in which the paged result sits one level down. Data
 * holds a delete-visibility flag and a PageResult, and PageResult repeats its own total, error
 * code, success flag, message and list of address rows. Each row carries receiver, region ids,
 * street, zip code, default and status fields plus an AddressStr text. @SerializedName fixes every
 * key except the one on isSelect.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class ManagerAddressListBean extends BaseBean {
    @SerializedName("Data")
    public DataDTO Data;

    public static class DataDTO {
        @SerializedName("IsShowDel")
        public boolean isShowDel;//是否显示删除

        @SerializedName("PageResult")
        public PageResultDTO pageResult;

        public static class PageResultDTO {
            @SerializedName("Total")
            public int total;
            @SerializedName("ErrorCode")
            public int errorCode;
            @SerializedName("Success")
            public boolean success;
            @SerializedName("Msg")
            public Object msg;
            /**
             * Null when the key is absent, so an empty page may arrive as null rather than as an
             * empty list.
             */
            @SerializedName("Data")
            public List<DataDTO2> data;

            public static class DataDTO2 {
                @SerializedName("IsDefault")
                public boolean IsDefault;
                @SerializedName("ZipCode")
                public String zipCode;
                @SerializedName("Street")
                public String Street;
                @SerializedName("AreaId")
                public String AreaId;
                @SerializedName("CityId")
                public String CityId;
                @SerializedName("ProvinceId")
                public String ProvinceId;
                @SerializedName("ReceiverName")
                public String ReceiverName;
                @SerializedName("ReceiverPhone")
                public String ReceiverPhone;
                @SerializedName("Id")
                public String id;
                @SerializedName("CompanyId")
                public Object companyId;
                @SerializedName("Status")
                public int status;
                @SerializedName("CreateTime")
                public String createTime;
                @SerializedName("RefuseReason")
                public Object refuseReason;


                @SerializedName("AddressStr")
                public String addressStr;

                public boolean isSelect;
            }
        }
    }
}
