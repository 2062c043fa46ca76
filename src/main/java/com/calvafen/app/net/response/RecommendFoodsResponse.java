/*
 * Gson model of a Data list in which each entry has an image code and path, a link type, a link, a
 * sell item id, a title and price text.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class RecommendFoodsResponse extends BaseBean {

    public static class DataDTO {
        @SerializedName("ImageCode")
        public String imageCode;
        /**
         * Boxed, so it is null when the key is missing; compare it with equals, or check it for
         * null before unboxing.
         */
        @SerializedName("LinkType")
        public Integer linkType;
        @SerializedName("SellItemId")
        public String sellItemId;
        @SerializedName("Title")
        public String title;
        @SerializedName("PriceText")
        public String priceText;
        @SerializedName("Link")
        public String link;
        @SerializedName("ImagePath")
        public String imagePath;
    }

    /**
     * Null when the Data key is absent.
     */
    @SerializedName("Data")
    public List<DataDTO> data;

}
