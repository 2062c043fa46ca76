/*
 * Gson model of min, max and step limits, all doubles, under a lower-case data key.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class ProductLimitBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public double min;
        public double max;
        public double step;
    }

}
