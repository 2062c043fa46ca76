/*
 * Describes a category tree. Each top-level entry holds a list of ChildrenDTO, and each
 * ChildrenDTO lists more ChildrenDTO, so the tree nests as deep as the reply goes. The unannotated
 * isSelect flags at both levels start false and keep selection state next to the parsed data.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

/**
 * category response
 */
public class CategoryResponse extends BaseBean {

    @SerializedName("Data")
    public List<DataDTO> data;

    public static class DataDTO{
        @SerializedName("Sort")
        public Integer sort;
        /**
         * Object at the top level but Integer in ChildrenDTO, so reading it here needs a type
         * check; Gson turns a JSON number in an Object field into a Double, for example 5 becomes
         * 5.0.
         */
        @SerializedName("MinPrice")
        public Object minPrice;
        @SerializedName("Value")
        public String value;
        @SerializedName("isShowPrice")
        public Integer isShowPrice;
        @SerializedName("Children")
        public List<ChildrenDTO> children;
        @SerializedName("Status")
        public Integer status;
        @SerializedName("Title")
        public String title;
        @SerializedName("ImageCode")
        public Object imageCode;
        @SerializedName("PriceText")
        public String priceText;
        public boolean isSelect;//用于标识是否被选中

        public static class ChildrenDTO {
            @SerializedName("Sort")
            public Integer sort;
            @SerializedName("MinPrice")
            public Integer minPrice;
            @SerializedName("Value")
            public String value;
            @SerializedName("isShowPrice")
            public Integer isShowPrice;
            /**
             * Recursion ends where the reply omits Children or sends null, which leaves this field
             * null rather than an empty list.
             */
            @SerializedName("Children")
            public List<ChildrenDTO> children;
            @SerializedName("Status")
            public Integer status;
            @SerializedName("Title")
            public String title;
            @SerializedName("ImageCode")
            public Object imageCode;
            @SerializedName("PriceText")
            public String priceText;
            @SerializedName("ImagePath")
            public String imagePath;

            public boolean isSelect;//用于标识是否被选中

            /**
             * Returns the boxed Sort, which is null when the key is missing, so unboxing it in a
             * comparator would throw a NullPointerException.
             */
            public Integer getSort() {
                return sort;
            }
        }

    }
}
