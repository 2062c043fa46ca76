/*
 * Describes the decoded shape of a response with a count and a flat list of sold-item rows, each
 * holding receiver contact, region ids, street, product name, image, price, order id and an
 * integer status.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class InvoiceSellItemBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    public static class DataBean {

        public String CityId;
        public String Street;
        public String AreaId;
        public String ProvinceId;
        public String Img;
        public String ProName;
        public double Price;
        public String ReceiverPhone;
        public Object InvoiceId;
        public String OrderId;
        public String ReceiverName;
        public String ShipWay;
        public String TotalText;
        public String Package;
        public int Status;


    }
}
