/*
 * Maps a classification reply with no SerializedName annotations, so each field name must match
 * its JSON key exactly under Gson's default naming. Data holds first- and second-level category
 * lists plus product listings, and each product holds its details, images and SKUs. Every nested
 * class implements Serializable, so Java serialization of Data reaches each nested level.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ClassificationBean extends BaseBean {

    /**
     * Holds everything the reply sends under Data; it stays null if that key is missing.
     */
    public DataBean Data;

    public static class DataBean implements Serializable {
        public Object Params;
        public Object ParamModels;
        public Object TradingWay;
        public Object Packages;
        public Object SkuJson;
        public Object WareHouseModel;
        public Object SellItemModel;
        public Object SellItemInfoModel;
        public Object WareHousesListModel;
        /**
         * Binds only to a key spelled exactly IsApproal; any other spelling leaves it false.
         */
        public boolean IsApproal;
        public List<CategoryOneModelBean> CategoryOneModel;
        public List<CategoryTwoModelBean> CategoryTwoModel;
        public List<ProductModelBean> ProductModel;


        public static class ProductModelBean implements Serializable {
            public String Id;
            public int Num;
            public Object Package;
            public Object ShipWay;
            /**
             * The int price fields make Gson fail the whole parse on a fractional JSON value such
             * as 12.5 instead of rounding it.
             */
            public int MinPrice;
            public String MinPriceString;
            public int MaxPrice;
            public Object WareHouseId;
            public String PriceString;
            public int OriginalPrice;
            public int Price;
            public Object Parameter;
            public ProductBean Product;

            public int Status;

            /**
             * Declared with a wildcard, so Gson fills it with generic maps, lists and values
             * rather than a typed bean.
             */
            public List<?> Packages;
            public int MinNum;
            public String ImgPath;
            public List<SkusBean> Skus;



            /**
             * One purchasable variant of a product. Stock and Price are int, so an absent key
             * reads as 0, and SkuParams keeps its parameters as a single string.
             */
            public static class SkusBean implements Serializable {

                public String CreateId;
                public String CreateTime;
                public int Price;
                public String SkuParams;
                public int Stock;
                public String ModifyTime;
                public Object ModifyId;
                public String Id;
                public String SellItemId;
                public boolean IsDeleted;
                public Object SkuParameters;
            }

            /**
             * Product details. The mix of String and Object fields means only the String ones can
             * be read without a type check.
             */
            public static class ProductBean implements Serializable {
                public Object Code;
                public Object Requirements;
                public String TypeId;
                public Object TdsManual;
                public String Desc;
                public Object Specification;
                public Object MdsManual;
                public String Unit;
                public Object CreateId;
                public String Id;
                public String ModifyTime;              //修改时间
                public String CreateTime;              //创建时间
                public boolean IsDeleted;
                public Object Criteria;          //规范
                public String Name;                    //产品的名字
                public Object PackageQuantity;         //包装规格
                public Object ModifyId;
                public String Package;                 //包装方式
                public Object Type;

                public List<ImagesBean> Images;



                public Object Parameters;


                public static class ImagesBean implements Serializable {

                    public Object CreateId;
                    public String CreateTime;
                    public String ImgPath;
                    public String ProductId;
                    public String ModifyTime;
                    public Object ModifyId;
                    public String Id;
                    public boolean IsDeleted;
                }
            }
        }


        /**
         * isSelect is set to false by its initializer, and Gson keeps that value when the reply
         * has no isSelect key, because it builds the object through the implicit no-argument
         * constructor.
         */
        public static class CategoryOneModelBean implements Serializable{

            public int AcceptPrice;
            public Object CreateId;
            public Object CreateTime;
            public String Id;
            public boolean IsDeleted;
            public int Level;
            public String Name;
            public Object Parent;
            public Object ParentId;
            public int Sort;
            public Object Status;

            public boolean isSelect = false;//标识该分类是否被选中
        }

        /**
         * Same keys as CategoryOneModelBean, except AcceptPrice and Sort are Object and ParentId
         * is a String. The two classes therefore cannot share one type without changing how those
         * keys parse.
         */
        public static class CategoryTwoModelBean implements Serializable{

            public Object AcceptPrice;
            public Object CreateId;
            public Object CreateTime;
            public String Id;
            public boolean IsDeleted;
            public int Level;
            public String Name;
            public Object Parent;
            public String ParentId;
            public Object Sort;
            public Object Status;

            public boolean isSelect = false;//标识该分类是否被选中
        }
    }

}
