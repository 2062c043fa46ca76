/*
 * Describes a decoded product-detail response with id, name, description, approval flag, type id
 * and a list of image paths; @SerializedName fixes every JSON key, so the Java names can change
 * freely.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class MProductDetailsResponse extends BaseBean {
    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("Id")
        public String id;
        @SerializedName("Name")
        public String name;
        @SerializedName("Desc")
        public String desc;
        /**
         * Boxed Boolean, so a missing key gives null, which stays distinct from an explicit false.
         */
        @SerializedName("Approved")
        public Boolean approved;
        @SerializedName("MdsManual")
        public String mdsManual;
        @SerializedName("TypeId")
        public String typeId;
        @SerializedName("Images")
        public List<ImagesDTO> images;

        /**
         * Only ImgPath is bound, so Gson skips any other keys inside each image object.
         */
        public static class ImagesDTO {
            @SerializedName("ImgPath")
            public String imgPath;
        }
    }
}
