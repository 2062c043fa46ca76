/*
 * Gson model of a sell item detail response. Its Data gathers a warehouse, the product with images
 * and manuals, a customer address, lists of packages and of sell items, and flags for tickets,
 * approval and address status. Warehouse, package and sell item entries each add an isSelect flag
 * with no SerializedName that starts false. WareHousesListResponse and SellItemPackageResponse
 * reuse the warehouse and package types as list elements, so changing those types changes those
 * parses too.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class SellItemDataBean extends BaseBean {

    @SerializedName("Data")
    public DataBean data;

    public static class DataBean {

        /**
         * A single warehouse object here, while WareHousesListResponse parses a list of the same
         * type.
         */
        @SerializedName("WareHouse")
        public WareHouseBean wareHouse;
        @SerializedName("Product")
        public ProductBean product;
        @SerializedName("ShowTickets")
        public Boolean showTickets;
        @SerializedName("Approved")
        public Boolean approved;
        @SerializedName("CategoryId")
        public String categoryId;
        /**
         * Boxed Integer, so it is null when absent; unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("AddressStatus")
        public Integer addressStatus;
        @SerializedName("CustAddress")
        public CustAddressBean custAddress;
        @SerializedName("Packages")
        public List<PackagesBean> packages;
        @SerializedName("SellItems")
        public List<SellItemsBean> sellItems;

        public static class WareHouseBean {

            /**
             * Number, Address and ContactPerson are Object: Gson gives a Double for any JSON
             * number, a String for text and a map for an object, so cast with care.
             */
            @SerializedName("Number")
            public Object number;
            @SerializedName("Address")
            public Object address;
            @SerializedName("Id")
            public String id;
            @SerializedName("Name")
            public String name;
            @SerializedName("ContactPerson")
            public Object contactPerson;
            /**
             * Has no SerializedName, so Gson fills it only from a key spelled isSelect and
             * otherwise leaves it false.
             */
            public boolean isSelect;
            @SerializedName("ShowAddress")
            public String showAddress;
        }

        public static class ProductBean {

            @SerializedName("Status")
            public Integer status;
            /**
             * Price and OriginalPrice are Integer, so a price with cents such as 9.99 fails the
             * whole parse.
             */
            @SerializedName("Price")
            public Integer price;
            /**
             * MinNum and Num are Object, so a value of 5 arrives as the Double 5.0 and must be
             * converted before integer use.
             */
            @SerializedName("MinNum")
            public Object minNum;
            @SerializedName("OriginalPrice")
            public Integer originalPrice;
            @SerializedName("Name")
            public String name;
            @SerializedName("TypeId")
            public String typeId;
            @SerializedName("Num")
            public Object num;
            /**
             * ImagesBean is a separate type from OrderInfoBean's ImagesDTO and has no equals, so
             * its instances compare by identity.
             */
            @SerializedName("Images")
            public List<ImagesBean> images;
            @SerializedName("MdsManual")
            public String mdsManual;
            @SerializedName("Desc")
            public String desc;
            @SerializedName("Id")
            public String id;
            @SerializedName("TdsManual")
            public Object tdsManual;

            public static class ImagesBean {

                @SerializedName("ImgPath")
                public String imgPath;
            }
        }

        /**
         * Every field is a reference type and null when absent. CreateTime is kept as raw text
         * rather than parsed into a date.
         */
        public static class CustAddressBean {

            @SerializedName("CompanyId")
            public Object companyId;
            @SerializedName("ReceiverName")
            public String receiverName;
            @SerializedName("CreateTime")
            public String createTime;
            @SerializedName("ProvinceId")
            public String provinceId;
            @SerializedName("AreaId")
            public String areaId;
            @SerializedName("RefuseReason")
            public Object refuseReason;
            /**
             * Boxed Boolean, so a missing IsDefault is null, not false.
             */
            @SerializedName("IsDefault")
            public Boolean isDefault;
            @SerializedName("ZipCode")
            public String zipCode;
            @SerializedName("Id")
            public String id;
            @SerializedName("AddressStr")
            public String addressStr;
            @SerializedName("Status")
            public Integer status;
            @SerializedName("ReceiverPhone")
            public String receiverPhone;
            @SerializedName("CityId")
            public String cityId;
            @SerializedName("Street")
            public String street;
        }

        /**
         * Extends BaseBean, so it also maps whatever keys BaseBean declares. Min, Max, Step and
         * their Self variants are Integer, so they are null when absent, and a fractional value
         * such as a step of 0.5 fails the parse.
         */
        public static class PackagesBean extends BaseBean {

            @SerializedName("MinSelf")
            public Integer minSelf;
            @SerializedName("Max")
            public Integer max;
            @SerializedName("Step")
            public Integer step;
            @SerializedName("Id")
            public String id;
            @SerializedName("Title")
            public String title;
            @SerializedName("MaxSelf")
            public Integer maxSelf;
            @SerializedName("StepSelf")
            public Integer stepSelf;
            @SerializedName("Min")
            public Integer min;
            /**
             * Absent from the response unless the JSON has an isSelect key, so it starts false for
             * each parsed package.
             */
            public boolean isSelect;
        }

        /**
         * Holds a product id, a sell item id and a name; isSelect works as in the other entry
         * types.
         */
        public static class SellItemsBean {

            @SerializedName("ProductId")
            public String productId;
            @SerializedName("SellItemId")
            public String sellItemId;
            @SerializedName("Name")
            public String name;

            public boolean isSelect;
        }
    }
}
