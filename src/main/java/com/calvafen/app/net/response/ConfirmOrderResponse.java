/*
 * Maps the reply to an order confirmation. Data holds the base order info, a SKU search result
 * typed as SkuListBean.DataDTO and a credit flag. The base order info nests the customer address,
 * the product lines and a warehouse typed as SellItemDataBean.DataBean.WareHouseBean. Changing
 * those shared classes therefore also changes how this reply parses.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class ConfirmOrderResponse extends BaseBean{

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("BaseOrderInfo")
        public BaseOrderInfoDTO baseOrderInfo;
        @SerializedName("SearchSku")
        public SkuListBean.DataDTO searchSku;
        /**
         * The same UserCreditStatus key also appears inside BaseOrderInfo. The two are parsed
         * independently, and each is false when its key is missing.
         */
        @SerializedName("UserCreditStatus")
        public boolean userCreditStatus;

        public static class BaseOrderInfoDTO {
            @SerializedName("CategoryAreaId")
            public Object categoryAreaId;
            @SerializedName("CustAddress")
            public CustAddressDTO custAddress;
            @SerializedName("CustomAddressId")
            public String customAddressId;
            @SerializedName("ProductInfos")
            public List<ProductInfosDTO> productInfos;
            @SerializedName("CategoryId")
            public String categoryId;
            /**
             * paymentWay, way, sellType, payMode and settlementWay are plain ints, so a missing
             * key reads as 0 and cannot be told apart from a sent 0.
             */
            @SerializedName("PaymentWay")
            public int paymentWay;
            @SerializedName("PaymentWayStr")
            public String paymentWayStr;
            @SerializedName("WarehouseId")
            public String warehouseId;
            @SerializedName("Way")
            public int way;
            /**
             * Named packageX because package is a Java keyword; the annotation still binds it to
             * the Package key.
             */
            @SerializedName("Package")
            public String packageX;
            @SerializedName("OrderHash")
            public String orderHash;
            @SerializedName("UserCreditStatus")
            public boolean userCreditStatus;
            @SerializedName("WareHouse")
            public SellItemDataBean.DataBean.WareHouseBean wareHouse;
            @SerializedName("SellType")
            public int sellType;
            @SerializedName("PayMode")
            public int payMode;
            /**
             * A double, so decimal amounts are held only approximately; adding 0.1 and 0.2 gives
             * 0.30000000000000004.
             */
            @SerializedName("TotalAmount")
            public double totalAmount;
            @SerializedName("SettlementWay")
            public int settlementWay;
            @SerializedName("PackageId")
            public String packageId;
            @SerializedName("SourceOrderId")
            public Object sourceOrderId;

            /**
             * Delivery address with the separate province, city and area ids alongside the
             * combined AddressStr text.
             */
            public static class CustAddressDTO {
                @SerializedName("Id")
                public String id;
                @SerializedName("CompanyId")
                public String companyId;
                @SerializedName("IsDefault")
                public boolean isDefault;
                @SerializedName("ReceiverName")
                public String receiverName;
                @SerializedName("ReceiverPhone")
                public String receiverPhone;
                @SerializedName("ProvinceId")
                public String provinceId;
                @SerializedName("CityId")
                public String cityId;
                @SerializedName("AreaId")
                public String areaId;
                @SerializedName("Street")
                public String street;
                @SerializedName("AddressStr")
                public String addressStr;
                /**
                 * An int, so it reads as 0 when the key is absent.
                 */
                @SerializedName("Status")
                public int status;
                @SerializedName("RefuseReason")
                public Object refuseReason;
                @SerializedName("ZipCode")
                public String zipCode;
                @SerializedName("CreateTime")
                public String createTime;
            }
            /**
             * One order line. Unit price, total price, number and stock are all doubles, so
             * fractional quantities parse.
             */
            public static class ProductInfosDTO {
                /**
                 * Unannotated, so it binds only to a key spelled exactly SkuKey under Gson's
                 * default naming.
                 */
                public String SkuKey;
                @SerializedName("SellItemId")
                public String sellItemId;
                @SerializedName("SkuId")
                public String skuId;
                @SerializedName("ProductName")
                public String productName;
                @SerializedName("UnitPrice")
                public double unitPrice;
                @SerializedName("TotalPrice")
                public double totalPrice;
                @SerializedName("Number")
                public double number;
                @SerializedName("Stock")
                public double stock;
                @SerializedName("ProductParam")
                public String productParam;
                @SerializedName("ParamValue")
                public String paramValue;
                @SerializedName("ImgPath")
                public String imgPath;
                @SerializedName("SkuParams")
                public String skuParams;

                /**
                 * Unannotated, so it binds only to an isEmpty key and is false after parsing
                 * unless the reply carries that key.
                 */
                public boolean isEmpty;

            }

        }



    }
}
