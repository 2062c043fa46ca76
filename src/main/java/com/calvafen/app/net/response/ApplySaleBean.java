/*
 * Response listing after-sale applications: Data is a list of DataBean with a Total count, and
 * each DataBean carries its own Items list of ItemsBeanX next to an Order whose Items use a
 * second, parallel class tree starting at ItemsBean. Every nested class implements Serializable,
 * so whole records can pass through Java serialization as long as their Object fields hold
 * serializable values. The X-suffixed classes and their unsuffixed counterparts are distinct types
 * with overlapping but different fields, so values move between them only by copying. No class
 * declares serialVersionUID, so adding, removing or retyping a field changes the computed id, and
 * reading back an instance written earlier then fails with InvalidClassException.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ApplySaleBean extends BaseBean{


    /**
     * Data and Total share the page shape of AfterHistoryBean, and if either key is missing the
     * field keeps its default of null or 0.
     */
    public List<DataBean> Data;
    public int Total;

    /**
     * DataBean implements Serializable directly instead of extending BaseBean like
     * AfterOrderDetailBean.DataBean, so it cannot be passed where a BaseBean is expected.
     */
    public static class DataBean implements Serializable{


        public String AfterOrderId;
        public int Way;
        public String OrderId;
        /**
         * WarehouseId, CustAddressId, RefundExplain and the other Object fields accept any JSON
         * shape, but under Java serialization each value they hold must also be Serializable or
         * writing the record throws NotSerializableException.
         */
        public Object WarehouseId;
        public Object WareHouseModel;
        public Object CustAddressId;
        public String ApplyTime;
        public String RefundTime;
        public int RefundReason;
        public int Status;
        public Object RefundExplain;
        public String ImagePath;
        public Object LeaveMessage;
        public Object UserId;
        /**
         * TotalNumber is a String here but a double in AfterOrderDetailBean.DataBean, so parse it
         * before doing arithmetic; an unparsable value makes Double.parseDouble throw
         * NumberFormatException.
         */
        public String TotalNumber;
        public String ReceiveAddress;
        public int ImgIndex;
        /**
         * ProductName and Package are Object here, unlike the String fields of the same names on
         * the detail bean.
         */
        public Object ProductName;
        public Object Package;
        /**
         * Order holds the original order and its own Items list, built from the unsuffixed classes
         * below.
         */
        public OrderBean Order;
        /**
         * OrderHistory is untyped here, whereas the detail bean declares it as a typed list.
         */
        public Object OrderHistory;
        public Object CusAddressModel;
        public Object RefundReasonValues;
        /**
         * Items is the record-level list of ItemsBeanX, separate from Order.Items; the two lists
         * are filled independently and may differ in length or content.
         */
        public List<ItemsBeanX> Items;


        /**
         * Record-level line that, compared with ItemsBean, adds ShowTitle and ShowSku and types
         * ItemProperties as List<?>. It lacks IsDeleted, the create and modify fields, SellItemId,
         * PackageId, OriginalPrice and SkuParams.
         */
        public static class ItemsBeanX implements Serializable {

            public String Id;
            public String OrderId;
            public String Package;
            public String ShowTitle;
            public String ShowSku;
            public String Title;
            public double TotalPrice;
            public double UnitPrice;
            public String Unit;
            /**
             * List<?> lets any element type through, so elements must be checked before casting.
             */
            public List<?> ItemProperties;
            public double Number;
            /**
             * SKU parameter pairs for this line, with one title and one value per entry.
             */
            public List<SellOrderItemParamsBeanX> SellOrderItemParams;
            /**
             * SellItem leads to ProductBeanX and its ImagesBeanX, the X-suffixed mirror of the
             * Order.Items chain, and it is null when the payload omits it.
             */
            public SellItemBeanX SellItem;

            public static class SellOrderItemParamsBeanX implements Serializable {

                public String Id;
                public String SellOrderItemId;
                public String SkuParamTitle;
                public String SkuParamValue;
                public boolean IsDeleted;
            }

            /**
             * Sell entry with the same fields as SellItemBean under Order.Items, declared as a
             * separate class so neither can be assigned to the other.
             */
            public static class SellItemBeanX implements Serializable {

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
                 * DeliveryTime and MinNum are primitives, so a missing value reads as 0 or 0.0.
                 */
                public int DeliveryTime;
                public String ImgPath;
                public double MinNum;
                public Object ShipWay;
                public boolean IsAudit;
                public ProductBeanX Product;

                /**
                 * Product record that mirrors ProductBean field for field, with Images typed as
                 * the X-suffixed image class.
                 */
                public static class ProductBeanX implements Serializable {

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
                    public List<ImagesBeanX> Images;


                    /**
                     * Image record whose fields match ImagesBean but are declared in a different
                     * order, which does not affect mapping by name.
                     */
                    public static class ImagesBeanX implements Serializable {

                        public Object CreateId;
                        public String CreateTime;
                        public String Id;
                        public String ImgPath;
                        public boolean IsDeleted;
                        public Object ModifyId;
                        public String ModifyTime;
                        public String ProductId;
                    }
                }
            }
        }


        /**
         * Original order of the application, with receiver and region ids, status and pay mode
         * codes, amounts, delivery data and the order's own item list.
         */
        public static class OrderBean implements Serializable{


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
            /**
             * Status and PayMode are bare int codes whose meaning is not defined in this class,
             * and an absent value also reads as 0.
             */
            public int Status;
            public int PayMode;
            public String PayTime;
            /**
             * ItemAmount, LogisticsAmount and Total arrive as separate doubles, and nothing here
             * derives Total from the other two.
             */
            public double ItemAmount;
            public Object InvoiceStatus;

            public int DistributionMode;
            public double LogisticsAmount;
            public double Total;
            public Object Remark;
            public String AuditTime;
            /**
             * DeliveryTime is untyped here, while OdeliveryTime below is an int.
             */
            public Object DeliveryTime;

            public Object ContactStatus;
            public int SellType;
            /**
             * DeliveryDays is a boolean, so it carries only true or false and never a count.
             */
            public boolean DeliveryDays;
            public String CustAddressId;
            public Object Warehouse;
            public Object WarehouseId;

            public Object CustAddress;
            public Object User;

            public int AfterState;
            public Object FxPushed;
            public Object FxPushedTime;

            public int OdeliveryTime;

            /**
             * Order-level lines built from ItemsBean, parallel to the record-level Items list of
             * ItemsBeanX.
             */
            public List<ItemsBean> Items;

            /**
             * Order line carrying the audit fields, SellItemId, PackageId, OriginalPrice and the
             * SkuParams string that ItemsBeanX lacks, while ItemProperties here is an untyped
             * Object rather than a list.
             */
            public static class ItemsBean implements Serializable{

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
                public double Number;
                public String SkuParams;
                /**
                 * Same title and value pair shape as SellOrderItemParamsBeanX, but a separate
                 * class.
                 */
                public List<SellOrderItemParamsBean> SellOrderItemParams;
                public SellItemBean SellItem;

                public static class SellOrderItemParamsBean implements Serializable {

                    public String Id;
                    public String SellOrderItemId;
                    public String SkuParamTitle;
                    public String SkuParamValue;
                    public boolean IsDeleted;
                }

                public static class SellItemBean implements Serializable {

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
                    public int DeliveryTime;
                    public String ImgPath;
                    public double MinNum;
                    public Object ShipWay;
                    public boolean IsAudit;

                    /**
                     * Product ends the order-side chain
                     * Data.get(i).Order.Items.get(j).SellItem.Product.Images.get(k), and any link
                     * in it may be null.
                     */
                    public ProductBean Product;

                    public static class ProductBean implements Serializable {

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
                        public List<ImagesBean> Images;

                        /**
                         * Image record in which ImgPath and ProductId are strings, while the
                         * create and modify ids are untyped Object.
                         */
                        public static class ImagesBean implements Serializable {

                            public Object CreateId;
                            public String CreateTime;
                            public String Id;
                            public String ImgPath;
                            public boolean IsDeleted;
                            public Object ModifyId;
                            public String  ModifyTime;
                            public String  ProductId;
                        }
                    }
                }
            }
        }
    }
}
