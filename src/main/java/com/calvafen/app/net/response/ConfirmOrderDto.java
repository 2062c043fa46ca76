/*
 * Request payload for confirming an order. Every key is named explicitly: lower camel case at the
 * top level, capitalised inside each item.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * confirm order request params
 */
public class ConfirmOrderDto {

    @SerializedName("sellItemId")
    public String sellItemId;
    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("packageId")
    public String packageId;
    @SerializedName("customAddressId")
    public String customAddressId;
    @SerializedName("paymentWay")
    public int paymentWay;
    @SerializedName("warehouseId")
    public String warehouseId;
    @SerializedName("way")
    public int way;
    @SerializedName("Items")
    public List<ItemsDTO> items;

    public static class ItemsDTO {
        @SerializedName("SkuId")
        public String skuId;
        /**
         * A double, so fractional quantities are allowed; Gson writes a whole value with a
         * trailing .0, for example 2 becomes 2.0.
         */
        @SerializedName("Amount")
        public double amount;
    }
}
