/*
 * Describes the decoded shape of an invoice-record response: a top-level count and a list of
 * invoice records. Each record carries its order lines, and each line nests the sold item, its
 * product and the product's images, five levels deep. The nested static classes only hold data and
 * nothing here computes or checks a value, so a decoder fills them top-down from the JSON tree. No
 * class here uses @SerializedName, so under Gson's default naming each field reads the JSON key
 * spelled exactly like the field.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class InvoiceRecordBean extends BaseBean {

    /**
     * Decoded on its own, and nothing here ties it to Data, so it need not equal Data.size().
     */
    public int Total;
    /**
     * Null when the response omits the key, so callers must check it before iterating.
     */
    public List<DataBean> Data;

    public static class DataBean {

        public String Id;
        public String OrderId;
        public String InvoiceType;
        /**
         * A numeric code decoded beside SellTypeStr; the two are separate keys and nothing here
         * keeps them in step.
         */
        public int SellType;
        public String SellTypeStr;
        public String InvoiceTime;
        /**
         * A double, unlike the int Total of the outer class, so a fractional amount such as 12.5
         * survives decoding.
         */
        public double Total;
        public int State;
        public String ImagePath;
        public List<ItemsBean> Items;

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
            /**
             * Typed as Object, so any JSON value fits; with Gson's default handling, objects
             * arrive as maps, arrays as lists and numbers as Double.
             */
            public Object SpecialParams;
            public Object ItemProperties;
            public String CreateId;
            public String CreateTime;
            public Object ModifyId;
            public String ModifyTime;
            public boolean IsDeleted;
            public Object PackageId;
            /**
             * Object here, so whatever list or value the server sends is kept raw rather than
             * mapped to a typed class.
             */
            public Object SellOrderItemParams;
            public String Title;
            /**
             * Object at this level but a double on SellItemBean below, so the two OriginalPrice
             * keys can carry different JSON types.
             */
            public Object OriginalPrice;
            public SellItemBean SellItem;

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
                /**
                 * Primitive int, so a JSON null or a missing key leaves 0 rather than signalling
                 * absence.
                 */
                public int DeliveryTime;
                public Object CreateId;
                public String CreateTime;
                public Object ModifyId;
                public String ModifyTime;
                public boolean IsDeleted;
                public double Num;
                public boolean IsAudit;
                public Object Skus;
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
