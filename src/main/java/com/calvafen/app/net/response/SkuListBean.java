/*
 * Gson model of a SKU list response. Data gives quantity bounds as min, max and step, a category
 * area id, and the SKUs, each with stock, price, text forms, key, title and parameters. etPdNum
 * and isSelect on each SKU have no SerializedName, so they fill only from keys spelled exactly
 * that way and otherwise keep 0.0 and false.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class SkuListBean extends BaseBean {

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {

        /**
         * min and step are double but max is int, so a fractional Max such as 10.5 fails the
         * parse, while a Min or Step of 0.5 is fine.
         */
        @SerializedName("Min")
        public double min;
        @SerializedName("Max")
        public int max;
        @SerializedName("Step")
        public double step;
        @SerializedName("CategoryAreaId")
        public String categoryAreaId;
        @SerializedName("Skus")
        public List<SkusDTO> skus;

        public static class SkusDTO {

            @SerializedName("SkuId")
            public String skuId;
            @SerializedName("ItemName")
            public String itemName;
            /**
             * Stock is double but Amount is int, so a fractional Amount fails the parse; missing
             * keys leave 0.
             */
            @SerializedName("Stock")
            public double stock;
            @SerializedName("UnitName")
            public String unitName;
            @SerializedName("Price")
            public double price;
            @SerializedName("PriceText")
            public String priceText;
            @SerializedName("Remark")
            public String remark;
            @SerializedName("Amount")
            public int amount;
            @SerializedName("SkuKey")
            public String skuKey;
            @SerializedName("SkuTitle")
            public String skuTitle;
            @SerializedName("SkuParams")
            public String skuParams;

            /**
             * Primitive, so it starts at 0.0 and never null.
             */
            public double etPdNum;
            public boolean isSelect = false;
        }
    }
}
