/*
 * Maps a reply holding four lists: carousel ads, categories, hot products and news categories. All
 * four entry classes use the same five keys (image code, title, image path, link type and link),
 * but each is its own class, so changing one leaves the others untouched. Only CategoriesDTO
 * implements Serializable.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean extends BaseBean {
    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("AdCarousel")
        public List<AdCarouselDTO> adCarousel;
        @SerializedName("Categories")
        public List<CategoriesDTO> categories;
        @SerializedName("HotProducts")
        public List<HotProductsDTO> hotProducts;
        @SerializedName("NewsCategories")
        public List<NewsCategoriesDTO> newsCategories;

        public static class AdCarouselDTO {
            @SerializedName("ImageCode")
            public String imageCode;
            @SerializedName("Title")
            public String title;
            @SerializedName("ImagePath")
            public String imagePath;
            /**
             * A boxed Integer, so a missing LinkType stays null; comparing it with == against an
             * int unboxes it and throws on null.
             */
            @SerializedName("LinkType")
            public Integer linkType;
            @SerializedName("Link")
            public String link;
        }

        /**
         * The only one of the four entry classes that implements Serializable, so only a category
         * entry can go through Java serialization.
         */
        public static class CategoriesDTO implements Serializable{
            @SerializedName("ImageCode")
            public String imageCode;
            @SerializedName("Title")
            public String title;
            @SerializedName("ImagePath")
            public String imagePath;
            @SerializedName("LinkType")
            public Integer linkType;
            @SerializedName("Link")
            public String link;
        }

        public static class HotProductsDTO {
            @SerializedName("ImageCode")
            public String imageCode;
            @SerializedName("Title")
            public String title;
            @SerializedName("ImagePath")
            public String imagePath;
            @SerializedName("LinkType")
            public Integer linkType;
            @SerializedName("Link")
            public String link;
        }

        public static class NewsCategoriesDTO {
            @SerializedName("ImageCode")
            public String imageCode;
            @SerializedName("Title")
            public String title;
            @SerializedName("ImagePath")
            public String imagePath;
            @SerializedName("LinkType")
            public Integer linkType;
            @SerializedName("Link")
            public String link;
        }
    }
}
