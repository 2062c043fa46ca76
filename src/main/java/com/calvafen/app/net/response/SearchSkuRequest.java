/*
 * Request body of ids for category, sell item, package, warehouse and address, plus way and
 * payment way codes, each sent under its camel-case key.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;

public class SearchSkuRequest {
    // 品类Id
    @SerializedName("categoryId")
    public String categoryId;
    // sellItem.Id
    @SerializedName("sellItemId")
    public String sellItemId;
    // packages.Id
    @SerializedName("packageId")
    public String packageId;
    // warehouses.id
    @SerializedName("warehouseId")
    public String warehouseId;
    // 地址Id
    @SerializedName("customAddressId")
    public String customAddressId;
    /**
     * Primitive ints, so an unset way or paymentWay is sent as 0. Null id strings are left out of
     * the JSON under Gson's default settings.
     */
    @SerializedName("way")
    public int way;
    @SerializedName("paymentWay")
    public int paymentWay;
}
