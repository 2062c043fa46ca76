/*
 * Describes a decoded order-detail response for a single item: product, price, quantity, warehouse
 * choices, customer address, trading way, status, amounts and the chosen SKU with its parameter
 * links. DataBean and every nested class implement Serializable, so the whole Data graph can go
 * through Java serialization.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean {

    public DataBean Data;

    /**
     * Java serialization walks every non-transient field, so each nested type it reaches must also
     * be Serializable; dropping the interface from one would throw NotSerializableException once
     * that field is non-null.
     */
    public static class DataBean implements Serializable {

        public String Id;
        public String ImagePath;
        public String ProductName;
        public double Price;
        public String Package;
        public int SellType;
        public double Num;
        public String Unit;
        /**
         * The boxed Integer and Boolean fields here stay null when their key is absent, so guard
         * them before unboxing; the primitive double fields read 0 instead.
         */
        public Integer Way;
        public String SkuParams;
        public WareHouseModelBean WareHouseModel;
        public CusAddressBean CusAddress;
        public UserTradingWayBean UserTradingWay;
        public Integer Status;
        public double TotalAmount;
        public Boolean IsAudit;
        /**
         * Both amounts are boxed Double, while TotalAmount and UnitAmount are primitives, so only
         * these two can show absence with null.
         */
        public Double LogisticsAmount;
        public Double ItemAmount;
        public double UnitAmount;
        public Integer PayMode;
        public Integer OdeliveryTime;
        public Integer TradingWay;
        public String ParamStrings;
        public SellItemSkuBean SellItemSku;
        public String ParentId;
        public String OrderHash;

        public static class WareHouseModelBean implements Serializable {
            public List<WareHouseModelBean.ItemsBean> Items;

            public static class ItemsBean implements Serializable {

                public String Number;
                public String Name;
                public String Addr;
                public String Id;
                public String Werks;
                public String Code;
            }
        }

        public static class CusAddressBean implements Serializable {

            public String Id;
            public String CustomerCode;
            public String ReceiverPhone;
            public String ReceiverName;
            /**
             * A boxed Integer while the other ids here are strings, so it is null when the key is
             * absent rather than 0.
             */
            public Integer CustRecId;
            public String CityId;
            public String AreaId;
            public String ProvinceId;
            public Boolean IsDeleted;
            public Boolean IsDefault;
            public String Street;
            public String CreateTime;
        }

        public static class UserTradingWayBean implements Serializable {

            public Integer TradingWay;
        }

        public static class SellItemSkuBean implements Serializable {

            public String Id;
            public Boolean IsDeleted;
            public String CreateId;
            public String CreateTime;
            public String ModifyTime;
            public Double Price;
            public Double Stock;
            public String SellItemId;
            public String SkuParams;
            /**
             * Each SKU parameter row links the SKU to a product parameter value by id; only the
             * ids and a delete flag are decoded.
             */
            public List<SkuParametersBean> SkuParameters;

            public static class SkuParametersBean implements Serializable {

                public String Id;
                public String ProductParameterValueId;
                public String SellItemSkuId;
                public Boolean IsDeleted;
            }
        }
    }
}
