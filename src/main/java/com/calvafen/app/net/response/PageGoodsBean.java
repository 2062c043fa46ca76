/*
 * Gson model of a list response with an int Total and Data entries of id, image path, name,
 * preformatted price text and sell type.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PageGoodsBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    /**
     * Serializable, so entries can be written with Java serialization.
     */
    public static class DataBean implements Serializable {
        public String Id;
        public String ImgPath;
        public String Name;
        public String PriceStr;
        public int SellType;
    }

}
