/*
 * Response for one after-sale record. Data holds a single DataBean whose Order nests the original
 * order, its items, each item's sell entry, product and product images, while OrderHistory lists
 * the record's history entries. Every class here extends BaseBean and has no logic of its own.
 * Primitive fields read 0, 0.0 or false when the payload omits them, so those defaults cannot be
 * told apart from real zeros, and any object or list link may be null. Fields typed Object accept
 * any JSON shape and must be type-checked before casting.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class AfterOrderDetailBean extends BaseBean {

    /**
     * A single object here, unlike the list-plus-Total shape of ApplySaleBean and
     * AfterHistoryBean, so check Data for null before reading it.
     */
    public DataBean Data;

    public static class DataBean extends BaseBean {
        public String AfterOrderId;
        /**
         * Way, RefundReason and Status are plain int codes with no mapping in this class, so
         * callers interpret the numbers themselves.
         */
        public int Way;
        public String OrderId;
        public Object WarehouseId;
        public Object WareHouseModel;
        public String CustAddressId;
        public String ApplyTime;
        public String RefundTime;
        public int RefundReason;
        public int Status;
        public String RefundExplain;
        public String ImagePath;
        public Object LeaveMessage;
        public Object UserId;
        /**
         * TotalNumber is a double here while ApplySaleBean.DataBean declares it as a String, so
         * the two beans are not interchangeable for this value.
         */
        public double TotalNumber;
        public String ReceiveAddress;
        /**
         * Reaching an image takes Data.Order.Items.get(i).SellItem.Product.Images.get(j).ImgPath,
         * and any step along that chain can be null or empty.
         */
        public OrderBean Order;
        /**
         * Items at this level is an untyped Object, separate from the typed Order.Items list, and
         * its runtime type depends on the parser.
         */
        public Object Items;
        /**
         * OrderHistoryBean has the same field names as AfterHistoryBean.DataBean, but it is a
         * distinct type and its CreateId is a String rather than an Object.
         */
        public List<OrderHistoryBean> OrderHistory;
        public Object CusAddressModel;
        public int ImgIndex;
       /**
        * RefundReasonValues, ShowSku, ProductName and Package are plain strings beside the nested
        * Order, so they can be read without walking the item chain.
        */
       public String RefundReasonValues;

        public String ShowSku;
        public String ProductName;
        public String Package;

        /**
         * The original order: receiver, region ids and street, status and pay mode codes, amounts
         * and the item list.
         */
        public static class OrderBean extends BaseBean {
            public String Id;
            public String UserId;
            public String ReceiverPhone;
            public String ProvinceId;
            public String CityId;
            public String AreaId;
            public String Street;
            public String ReceiverName;
            public boolean IsDeleted;
            public String CreateId;
            public String CreateTime;
            public String ModifyId;
            public String ModifyTime;
            public int Status;
            public int PayMode;
            public String PayTime;
            /**
             * ItemAmount, LogisticsAmount and Total are separate doubles taken as received, and
             * nothing here checks that they add up.
             */
            public double ItemAmount;
            public Object InvoiceStatus;
            public int DistributionMode;
            public double LogisticsAmount;
            public double Total;
            public Object Remark;
            public String AuditTime;
            public Object DeliveryTime;
            public Object ContactStatus;
            public int SellType;
            /**
             * DeliveryDays is a boolean, so it holds only true or false and never a day count.
             */
            public boolean DeliveryDays;
            public String CustAddressId;
            public Object Warehouse;
            public Object WarehouseId;
            public Object CustAddress;
            public Object User;
            /**
             * Typed list of ItemsBean, which leads on to sell items, products and images.
             */
            public List<ItemsBean> Items;
            public int AfterState;
            public Object FxPushed;
            public Object FxPushedTime;
            /**
             * OdeliveryTime is an int, unlike DeliveryTime on this class, which is an untyped
             * Object.
             */
            public int OdeliveryTime;

            /**
             * One order line with title, package, unit and total prices, quantity, SKU text and
             * SKU parameters, plus the sell entry it came from.
             */
            public static class ItemsBean extends BaseBean {
                public String Id;
                public String OrderId;
                public boolean IsDeleted;
                public String CreateId;
                public String CreateTime;
                public Object ModifyId;
                public String ModifyTime;
                public String SellItemId;
                public String Title;
                public String Package;
                public Object PackageId;
                public double TotalPrice;
                public double UnitPrice;
                public Object OriginalPrice;
                public String Unit;
                public Object ItemProperties;
                /**
                 * Number is a double, so fractional quantities such as 2.5 are kept as sent.
                 */
                public double Number;
                public String SkuParams;
                /**
                 * Each entry is one title and value pair of the line's SKU parameters, held
                 * alongside the SkuParams string.
                 */
                public List<SellOrderItemParamsBean> SellOrderItemParams;
                /**
                 * SellItem links the line to its sell entry and, through its Product field, to the
                 * product and its images.
                 */
                public SellItemBean SellItem;

                public static class SellOrderItemParamsBean extends BaseBean{
                    public String Id;
                    public String SellOrderItemId;
                    public String SkuParamTitle;
                    public String SkuParamValue;
                    public boolean IsDeleted;
                }

                /**
                 * Sell entry with quantity, current and original price, status, sort, sell type,
                 * delivery time and minimum quantity, while many of its other fields are untyped
                 * Object.
                 */
                public static class SellItemBean extends BaseBean {
                    public String Id;
                    public String ProductId;
                    public double Num;
                    public double Price;
                    public double OriginalPrice;
                    public int Status;
                    public int Sort;
                    public int SellType;
                    public boolean IsDeleted;
                    public Object CreateId;
                    public String CreateTime;
                    public Object ModifyId;
                    public String ModifyTime;
                    public Object WareHouseId;
                    public Object Package;
                    public Object Parameter;
                    public Object Packages;
                    public Object ProductCodes;
                    public Object Sorting;
                    public Object Skus;
                    public Object Recommend;
                    public Object IsSell;
                    /**
                     * DeliveryTime is an int here, while OrderBean declares a DeliveryTime of type
                     * Object.
                     */
                    public int DeliveryTime;
                    public String ImgPath;
                    public double MinNum;
                    public Object ShipWay;
                    public boolean IsAudit;
                    public ProductBean Product;

                    /**
                     * Product record with name, type id, unit, description and the MdsManual and
                     * TdsManual strings.
                     */
                    public static class ProductBean extends BaseBean {
                        public String Id;
                        public String Name;
                        public String TypeId;
                        public String Unit;
                        public Object Package;
                        public boolean IsDeleted;
                        public Object CreateId;
                        public String CreateTime;
                        public Object ModifyId;
                        public String ModifyTime;
                        public String Desc;
                        public Object Criteria;
                        public Object Specification;
                        public String MdsManual;
                        public String TdsManual;
                        public Object PackageQuantity;
                        public Object Code;
                        public Object Parameters;
                        public Object Type;
                        public Object Requirements;
                        /**
                         * Images is the only list on the product, and it is null or empty when the
                         * product has no image entries.
                         */
                        public List<ImagesBean> Images;


                        /**
                         * One product image record with id, product id, ImgPath string and create
                         * and modify fields.
                         */
                        public static class ImagesBean extends BaseBean {
                            public String Id;
                            public String ProductId;
                            public String ImgPath;
                            public boolean IsDeleted;
                            public Object CreateId;
                            public String CreateTime;
                            public Object ModifyId;
                            public String ModifyTime;

                        }
                    }
                }
            }
        }


        /**
         * One history entry of the after-sale record; the list keeps the order of the payload
         * array, and nothing here sorts it.
         */
        public static class OrderHistoryBean extends BaseBean {
            public String Id;
            public String  AfterOrderSaleId;
            public String  Content;
            public String  AfterTime;
            public String  Operator;
            public boolean  IsDeleted;
            public String  CreateId;
            public String  CreateTime;
            public Object  ModifyId;
            public String  ModifyTime;


        }


    }
}
