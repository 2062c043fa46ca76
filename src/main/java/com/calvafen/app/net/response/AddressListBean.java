/*
 * Response holding a list of customer addresses and a total count, with each entry carrying region
 * ids, street, coordinates, receiver details and a default flag.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class AddressListBean extends BaseBean {

    /**
     * If the payload lacks these keys, the fields keep their Java defaults of null and 0, so check
     * Data before iterating.
     */
    public List<DataBean> Data;
    public int Total;

    public static class DataBean extends BaseBean{
        public String Id;
        public String CityId;
        public String AreaId;
        public String ProvinceId;
        public String PostCode;
        public String Street;
        /**
         * Coordinates are doubles, so a missing value reads as 0.0 rather than null.
         */
        public double Xaxis;
        public double Yaxis;
        public boolean IsDeleted;
        /**
         * Typed Object so that any JSON shape fits, which means its runtime type must be checked
         * before casting.
         */
        public Object CreateId;
        public String CreateTime;
        public String CustomerId;
        public String CustomerCode;
        public boolean IsDefault;
        public String ReceiverName;
        public String ReceiverPhone;
        public int CustRecId;
        /**
         * isSelect starts false on each new instance until code or a matching payload key sets it.
         */
        public boolean isSelect;

    }
}
