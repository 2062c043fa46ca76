/*
 * Gson model of a list response with an int Total and Data entries carrying ids, image path, name,
 * prices, quantities, status, unit and sort order.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class PDTuiJian extends BaseBean {

    public int Total;
    public List<DataBean> Data;


    public static class DataBean extends BaseBean {

        public String Id;
        public String ImgPath;
        public String Name;
        public String ProductId;
        /**
         * Object fields take whatever JSON shape arrives, and numbers come back as Double.
         */
        public Object Code;
        /**
         * Prices and quantities are int, so a value with a fraction such as 9.5 fails the parse,
         * and a missing key leaves 0.
         */
        public int OriginalPrice;
        public int MinNum;
        public int Num;
        public int Price;
        public int Status;
        public String Unit;
        public Object Parameter;
        public Object Package;
        public Object DeliveryTime;
        public Object IsSell;
        public Object Recommend;
        public int Sort;
    }
}
