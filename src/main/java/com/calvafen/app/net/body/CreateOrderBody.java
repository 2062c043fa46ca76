/*
 * Order-creation body whose JSON keys are fixed by @SerializedName. Most scalar fields are boxed
 * or String, so under Gson's default settings any field left null is omitted. Items pairs each
 * SkuId with an Amount.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

import java.util.List;

import lombok.Data;

public class CreateOrderBody extends BaseBody {
    @SerializedName("Items")
    public List<ItemsDTO> items;
    @SerializedName("CategoryId")
    public String categoryId;
    /**
     * categoryAreaId and sourceOrderId are typed Object, so Gson serializes any value stored in
     * them according to that value's runtime type.
     */
    @SerializedName("CategoryAreaId")
    public Object categoryAreaId;
    @SerializedName("WarehouseId")
    public String warehouseId;
    @SerializedName("CustomAddressId")
    public String customAddressId;
    @SerializedName("PaymentWay")
    public Integer paymentWay;
    @SerializedName("Way")
    public Integer way;
    @SerializedName("SellType")
    public Integer sellType;
    @SerializedName("SettlementWay")
    public Integer settlementWay;
    @SerializedName("OrderHash")
    public String orderHash;
    @SerializedName("SourceOrderId")
    public Object sourceOrderId;
    @SerializedName("InvoiceRemark")
    public String invoiceRemark;
    @SerializedName("Remark")
    public String remark;
    @SerializedName("PackageId")
    public String packageId;

    @Data
    public static class ItemsDTO {
        @SerializedName("SkuId")
        public String skuId;
        @SerializedName("Amount")
        public Double amount;

        public ItemsDTO() {
        }

        /**
         * The primitive double autoboxes into amount, so this constructor never leaves amount
         * null; the no-argument constructor does.
         */
        public ItemsDTO(String skuId, double amount) {
            this.skuId = skuId;
            this.amount = amount;
        }
    }
}
