/*
 * Describes a decoded order-details response with order header fields, display texts, receiver and
 * address data, payment and status codes, flags for urging and delivery days, and a list of line
 * items. The line items decode into OrderInfoBean.DataBean.ItemsDTO, a type from another class.
 * The nested ItemsBean repeats the sold-item, product and image shape, with SellOrderItemParams
 * typed as a list of title and value pairs.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class OrderDetailsBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int SellType;


        public String Id;
        public String Description;
        public String TotalAmountText;
        /**
         * TotalNumber and TotalAmount are strings, so they hold whatever text the server sends;
         * TotalAmountText is a further separate key.
         */
        public String TotalNumber;
        public CusAddressBean CusAddress;
        public String TotalAmount;
        public String DeliveryTime;
        public int Status;
        /**
         * Decoded as a 32-bit int, so the server value must lie within int range; Gson rejects a
         * number outside it instead of truncating it.
         */
        public int ExpiredTimestamp;
        public String Remark;
        public int Way;
        /**
         * PayMode is boxed, so null marks a missing key, while Status and Way are primitives that
         * read 0 in that case.
         */
        public Integer PayMode;
        public String ExpiredTime;
        public String AuditTime;
        // stays -1 when the response carries no value
        public int AfterState = -1;
        /**
         * Primitive, so a missing InvoiceStatus reads 0 and cannot be told apart from a real
         * status of 0, unlike AfterState above, which starts at -1.
         */
        public int InvoiceStatus;

        public String OrderStatusCopy;

        public double UnitAmount;
        public String PayModeCopy;
        public String PaymentWayCopy;
        public String ReceiverName;
        public String ReceiverPhone;
        public String Addr;
        public String ShowCityAddress;

        /**
         * Elements decode as OrderInfoBean.DataBean.ItemsDTO, so the item JSON must fit that type,
         * and edits there change how this list decodes.
         */
        public List<OrderInfoBean.DataBean.ItemsDTO> Items;
        public Object WarehouseId;
        /**
         * Decoded as a boolean, so the DeliveryDays value must be JSON true or false, or text that
         * Gson parses as one; a number does not decode.
         */
        public boolean DeliveryDays;
        public boolean UrgeUsable;
        public boolean ShowUrge;// 是否 显示催办按钮
        public String ReceivingTime;
        public String PayTime;
        public String Creatime;
        public String Refused;
        public String invoiceRemark;

        public static class CusAddressBean {

            /**
             * Most fields here are Object, so each holds whatever raw JSON value arrives; only Id,
             * the region ids, Street and CustRecId are typed.
             */
            public Object Xaxis;
            public Object Yaxis;
            public Object PostCode;
            public Object ReceiverName;
            public Object ReceiverPhone;
            public Object CreateTime;
            public Object IsDeleted;
            public Object CreateId;

            public String Id;
            public String CityId;
            public String AreaId;
            public String ProvinceId;
            public Object IsDefault;
            public Object CustomerCode;
            /**
             * Primitive int, so a missing CustRecId reads 0, unlike the boxed CustRecId in
             * OrderDetailBean.
             */
            public int CustRecId;
            public String Street;
            public Object CustomerId;
        }

        public static class ItemsBean {
            public String Id;
            public String OrderId;
            public String SellItemId;
            public double Number;
            public double HasPush;
            public double UnitPrice;
            public double TotalPrice;
            public String Package;
            public String Unit;
            public String SkuParams;
            public Object SpecialParams;
            public Object ItemProperties;
            public String CreateId;
            public String CreateTime;
            public Object ModifyId;
            public String ModifyTime;
            public boolean IsDeleted;
            public Object PackageId;
            /**
             * A typed list here, while the matching field in InvoiceRecordBean is a raw Object, so
             * the same JSON key binds to different shapes in the two classes.
             */
            public List<SellOrderItemParamsBean> SellOrderItemParams;
            public String Title;
            public Object OriginalPrice;
            public SellItemBean SellItem;

            /**
             * Holds one SKU parameter as a title and value pair, attached to an order line through
             * SellOrderItemId.
             */
            public static class SellOrderItemParamsBean {
                public String Id;
                public boolean IsDeleted;
                public String SellOrderItemId;
                public String SkuParamTitle;
                public String SkuParamValue;
            }

            public static class SellItemBean {
                public String Id;
                public String ProductId;
                public Object ProductCodes;
                public double Price;
                public int Status;
                public Object MinNum;
                public int SellType;
                public Object RemainAmount;
                public int Sort;
                public Object Sorting;
                public Object IsSell;
                public int DeliveryTime;
                public Object CreateId;
                public String CreateTime;
                public Object ModifyId;
                public String ModifyTime;
                public boolean IsDeleted;
                public double Num;
                public boolean IsAudit;
                public Object Skus;
                /**
                 * A primitive double here but an Object on ItemsBean above, so this OriginalPrice
                 * decodes as a number while the item-level one keeps any raw JSON value.
                 */
                public double OriginalPrice;
                public Object Recommend;
                public Object Package;
                public Object Packages;
                public Object Parameter;
                public Object WareHouseId;
                public String ImgPath;
                public Object ShipWay;
                public Object SpecialProCode;
                public ProductBean Product;

                public static class ProductBean {
                    public String Id;
                    public String Name;
                    public String Unit;
                    public Object Package;
                    public String TypeId;
                    public Object Type;
                    public String Desc;
                    public Object MdsManual;
                    public Object TdsManual;
                    public Object Criteria;
                    public Object PackageQuantity;
                    public Object Parameters;
                    public Object Code;
                    public Object Requirements;
                    public Object Specification;
                    public Object CreateId;
                    public String CreateTime;
                    public Object ModifyId;
                    public String ModifyTime;
                    public boolean IsDeleted;
                    public List<ImagesBean> Images;

                    public static class ImagesBean {
                        public String Id;
                        public String ProductId;
                        public String ImgPath;
                        public Object CreateId;
                        public String CreateTime;
                        public Object ModifyId;
                        public String ModifyTime;
                        public boolean IsDeleted;
                    }
                }
            }
        }
    }
}
