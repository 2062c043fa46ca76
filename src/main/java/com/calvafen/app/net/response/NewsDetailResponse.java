/*
 * Describes a decoded news-detail response with title, body details, id and image path. The
 * creation time arrives twice, as raw CreateTime and as a separate CreateTimeStr text, and both
 * are read from the server; neither is computed here.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class NewsDetailResponse extends BaseBean {

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("Title")
        public String title;
        @SerializedName("Details")
        public String details;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("Id")
        public String id;
        @SerializedName("CreateTimeStr")
        public String createTimeStr;
        @SerializedName("ImagePath")
        public String imagePath;
    }
}
