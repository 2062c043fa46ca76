/*
 * Order-confirmation request whose JSON keys come from the @SerializedName values, so renaming a
 * Java field leaves its key unchanged. It extends no base class.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderRequest {
    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("sellItemId")
    public String sellItemId;
    @SerializedName("packageId")
    public String packageId;
    @SerializedName("warehouseId")
    public String warehouseId;
    @SerializedName("customAddressId")
    public String customAddressId;
    /**
     * paymentWay and way are primitive ints, so they are sent as 0 when never assigned, whereas a
     * null Integer would be omitted by Gson's default settings.
     */
    @SerializedName("paymentWay")
    public int paymentWay;
    @SerializedName("way")
    public int way;
    @SerializedName("Items")
    public List<ItemsDTO> items;

    public static class ItemsDTO {
        @SerializedName("SkuId")
        public String skuId;
        @SerializedName("Amount")
        public double amount;

        public ItemsDTO(String skuId, double amount) {
            this.skuId = skuId;
            this.amount = amount;
        }
    }
}
