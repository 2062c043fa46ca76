/*
 * Gson model of an order list response with an Integer Total and a Data list of orders. Each order
 * holds status, payment, settlement, invoice and after-sale fields, plus an Items list of order
 * lines. Each line points to a SellItem whose Product holds image paths, and to a list of SKU
 * parameter id and value pairs. Only ProductDTO and ImagesDTO define equality, hashing and text
 * output. ProductDTO's versions delegate to ImagesDTO's through the image list, so two products
 * are equal when their image paths match in the same order.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class OrderInfoBean extends BaseBean{

    /**
     * Parsed as Integer, so a JSON number with a fractional part here makes Gson fail the whole
     * parse, while an absent or null key leaves it null.
     */
    @SerializedName("Total")
    public Integer Total;
    /**
     * Not bound to "Msg": BaseBean.Msg takes that key, and Gson rejects two fields of one name.
     */
    public Object msg;
    /**
     * Null when the response has no Data key, but an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("Data")
    public List<DataBean> Data;

    /**
     * One entry of Data. Every field is a reference type, so any key the server leaves out stays
     * null, and unboxing such a value in arithmetic or a condition throws NullPointerException.
     */
    public static class DataBean {

        @SerializedName("Id")
        public String Id;
        @SerializedName("SellType")
        public Integer SellType;
        @SerializedName("Status")
        public Integer Status;
        @SerializedName("ShowStatusName")
        public String showStatusName;
        @SerializedName("IsUrge")
        public Boolean isUrge;
        @SerializedName("ShowUrge")
        public Boolean showUrge;
        @SerializedName("UrgeUsable")
        public Boolean urgeUsable;
        @SerializedName("PaymentWay")
        public Integer paymentWay;
        @SerializedName("SettlementWay")
        public Integer settlementWay;
        @SerializedName("DistributionMode")
        public Integer distributionMode;
        @SerializedName("PayMode")
        public Integer payMode;
        @SerializedName("ShowPayMode")
        public Boolean showPayMode;
        @SerializedName("InvoiceStatus")
        public Integer InvoiceStatus;
        @SerializedName("ReturnAmount")
        public Integer returnAmount;
        /**
         * Object fields like this take whatever JSON shape arrives: Gson yields a String for text,
         * a Double for any number, a map for an object and a list for an array, so check the type
         * before casting.
         */
        @SerializedName("AfterSaleResult")
        public Object afterSaleResult;
        /**
         * Double here, unlike the outer Integer Total under the same key, so an amount such as
         * 12.5 parses; the two classes are mapped separately, so the shared key does not clash.
         */
        @SerializedName("Total")
        public Double total;
        @SerializedName("TotalText")
        public String totalText;
        @SerializedName("AfterSaleResultName")
        public Object afterSaleResultName;
        @SerializedName("InvoiceStatusName")
        public Object invoiceStatusName;
        @SerializedName("UrgeTime")
        public Object urgeTime;
        @SerializedName("PayTime")
        public Object payTime;
        @SerializedName("ShowAfterStateName")
        public Object showAfterStateName;
        /**
         * Parsed as a Boolean, so the key must hold true, false, null or a string; a JSON number
         * under it fails the parse.
         */
        @SerializedName("DeliveryDays")
        public Boolean DeliveryDays;
        @SerializedName("Items")
        public List<ItemsDTO> Items;

        /**
         * One order line. PaymentApproBean reuses this type for its Items list, so changing a
         * field here changes both parses.
         */
        public static class ItemsDTO {

            /**
             * Number and UnitPrice are Doubles, so a quantity such as 2.5 and a unit price with
             * cents both parse.
             */
            @SerializedName("Number")
            public Double number;
            @SerializedName("UnitPrice")
            public Double UnitPrice;
            @SerializedName("Title")
            public String Title;
            @SerializedName("Package")
            public String Package;
            @SerializedName("Id")
            public String id;
            /**
             * Null when the key is absent, so reaching the image paths needs null checks at
             * SellItem, Product and Images in turn.
             */
            @SerializedName("SellItem")
            public SellItemDTO SellItem;
            @SerializedName("SellOrderItemParams")
            public List<SellOrderItemParamsDTO> sellOrderItemParams;

            public static class SellItemDTO {

                @SerializedName("Product")
                public ProductDTO product;

                public static class ProductDTO {
                    @SerializedName("Images")
                    public List<ImagesDTO> images;

                    /**
                     * Part of the equals contract below: a subclass can override this to refuse
                     * being equal to a plain ProductDTO.
                     */
                    protected boolean canEqual(final Object other) {
                        return other instanceof ProductDTO;
                    }

                    @Override
                    public boolean equals(final Object o) {
                        if (o == this) return true;
                        if (!(o instanceof ProductDTO)) return false;
                        final ProductDTO other = (ProductDTO) o;
                        // Asks the other object rather than this one, so a subclass that overrides
                        // canEqual can refuse the match, and a.equals(b) agrees with b.equals(a).
                        if (!other.canEqual(this)) return false;
                        final Object this$images = this.getImages();
                        final Object other$images = other.getImages();
                        // Two null lists count as equal. Otherwise List.equals compares element by
                        // element with ImagesDTO.equals, so order matters: [a, b] and [b, a]
                        // differ.
                        if (this$images == null ? other$images != null : !this$images.equals(other$images))
                            return false;
                        return true;
                    }

                    @Override
                    public int hashCode() {
                        final int PRIME = 59;
                        int result = 1;
                        final Object $images = this.getImages();
                        // Uses 59 as the multiplier and 43 for null, so null images give 1*59+43 =
                        // 102. Otherwise the result is 59 plus the list hash, which is built from
                        // each ImagesDTO.hashCode and so stays consistent with equals.
                        result = result * PRIME + ($images == null ? 43 : $images.hashCode());
                        return result;
                    }

                    /**
                     * Stores the caller's list itself, not a copy, so later changes to that list
                     * show up in equals, hashCode and toString.
                     */
                    public void setImages(List<ImagesDTO> images) {
                        this.images = images;
                    }

                    @Override
                    public String toString() {
                        // Prints the list's own toString, which renders each element through
                        // ImagesDTO.toString.
                        return "OrderInfoBean.DataBean.ItemsDTO.SellItemDTO.ProductDTO(images=" + this.getImages() + ")";
                    }

                    public List<ImagesDTO> getImages() {
                        return this.images;
                    }

                    public static class ImagesDTO {

                        @SerializedName("ImgPath")
                        public String ImgPath;

                        protected boolean canEqual(final Object other) {
                            return other instanceof ImagesDTO;
                        }

                        @Override
                        public boolean equals(final Object o) {
                            if (o == this) return true;
                            if (!(o instanceof ImagesDTO)) return false;
                            final ImagesDTO other = (ImagesDTO) o;
                            if (!other.canEqual(this)) return false;
                            final Object this$ImgPath = this.getImgPath();
                            final Object other$ImgPath = other.getImgPath();
                            // Only ImgPath is compared: equal paths, or both paths null, make two
                            // images equal.
                            if (this$ImgPath == null ? other$ImgPath != null : !this$ImgPath.equals(other$ImgPath))
                                return false;
                            return true;
                        }

                        @Override
                        public int hashCode() {
                            final int PRIME = 59;
                            int result = 1;
                            final Object $ImgPath = this.getImgPath();
                            // Same scheme as ProductDTO: a null ImgPath hashes to 102, otherwise
                            // the result is 59 plus the string hash, consistent with equals.
                            result = result * PRIME + ($ImgPath == null ? 43 : $ImgPath.hashCode());
                            return result;
                        }

                        public void setImgPath(String ImgPath) {
                            this.ImgPath = ImgPath;
                        }

                        @Override
                        public String toString() {
                            return "OrderInfoBean.DataBean.ItemsDTO.SellItemDTO.ProductDTO.ImagesDTO(ImgPath=" + this.getImgPath() + ")";
                        }

                        public String getImgPath() {
                            return this.ImgPath;
                        }
                    }
                }
            }

            /**
             * A plain pair of an Id and a SkuParamValue with no equals override, so two instances
             * compare by identity.
             */
            public static class SellOrderItemParamsDTO {
                @SerializedName("Id")
                public String id;
                @SerializedName("SkuParamValue")
                public String skuParamValue;
            }
        }
    }
}
