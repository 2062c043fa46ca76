/*
 * Holds two lists of help entries, each entry being only an id and a title. Data here is a single
 * Details object, not a list.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HelpList extends BaseBean {
    public Details Data;

    public static class Item implements Serializable {
        @SerializedName("Id")
        public String Id;
        @SerializedName("Title")
        public String Title;
    }

    public static class Details implements Serializable {
        /**
         * Either list is null, not empty, when its key is missing.
         */
        @SerializedName("OperatorGuide")
        public List<Item> OperatorGuide;
        @SerializedName("PlatFormRules")
        public List<Item> PlatFormRules;
    }
}
