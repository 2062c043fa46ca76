/*
 * Maps a purchase history reply onto public fields that Gson fills through each SerializedName
 * key. The outer Data list holds purchased items, and each item carries its own list of image
 * records. A key missing from the reply leaves its field null, so check data and images for null
 * before iterating.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class BuyHistory extends BaseBean {

    @SerializedName("Data")
    public List<DataDTO> data;

    public static class DataDTO {
        @SerializedName("Id")
        public String id;
        @SerializedName("ShowSku")
        public String showSku;
        @SerializedName("Title")
        public String title;
        /**
         * Capitalised because package is a reserved word in Java and cannot be a field name; the
         * annotation still binds it to the Package key.
         */
        @SerializedName("Package")
        public String Package;
        @SerializedName("Images")
        public List<ImagesDTO> images;

        public static class ImagesDTO {
            @SerializedName("Id")
            public String id;
            @SerializedName("ProductId")
            public String productId;
            @SerializedName("ImgPath")
            public String imgPath;
            @SerializedName("ImgFilePath")
            public Object imgFilePath;
            @SerializedName("IsDeleted")
            public Boolean isDeleted;
            @SerializedName("CreateId")
            public Object createId;
            @SerializedName("CreateTime")
            public String createTime;
            @SerializedName("ModifyId")
            public Object modifyId;
            @SerializedName("ModifyTime")
            public String modifyTime;
        }
    }
}
