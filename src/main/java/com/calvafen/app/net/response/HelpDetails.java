/*
 * Holds one help entry under Data with Id, Title and Details keys.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.io.Serializable;

public class HelpDetails extends BaseBean{
    public Details Data;

    public static class Details implements Serializable {
        /**
         * The annotations fix the JSON keys, so the mixed capitalisation of the field names does
         * not affect parsing.
         */
        @SerializedName("Id")
        public String Id;
        @SerializedName("Title")
        public String title;
        @SerializedName("Details")
        public String Details;
    }
}
