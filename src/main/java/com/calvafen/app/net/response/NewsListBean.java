/*
 * Describes a decoded news page: a count plus rows of title, description, id, image path, type and
 * two time texts, where each row also extends BaseBean.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.util.List;

public class NewsListBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    public static class DataBean extends BaseBean {

        public String Title;
        public String Description;
        public String CreateTime;
        public int typeId;
        public String Id;
        public String createTimeStr;
        public String ImagePath;
    }
}
