/*
 * Gson model of a search result page: an Integer Total and a Data list of entries with id, product
 * name, image path, a numeric and a text minimum price, and a flag for showing the price.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class SearchResultBean extends BaseBean{

    @SerializedName("Total")
    public Integer total;
    // Transient: BaseBean.Msg already takes "Msg", and Gson refuses two fields of one name.
    @SerializedName("Msg")
    public transient Object msg;
    @SerializedName("Data")
    public List<DataDTO> data;

    public static class DataDTO {

        /**
         * Integer, so a fractional MinPrice such as 9.5 fails the parse; minPriceString holds the
         * text form.
         */
        @SerializedName("MinPrice")
        public Integer minPrice;
        @SerializedName("MinPriceString")
        public String minPriceString;
        @SerializedName("ProductName")
        public String productName;
        @SerializedName("ImgPath")
        public String imgPath;
        @SerializedName("Id")
        public String id;
        /**
         * Boxed Boolean that is null when the key is absent, so Boolean.TRUE.equals(isShowPrice)
         * avoids a NullPointerException.
         */
        @SerializedName("IsShowPrice")
        public Boolean isShowPrice;
    }
}
