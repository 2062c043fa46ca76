/*
 * Gson model of a Data list of entries, each with an id, a display text and an Icon of any JSON
 * shape.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class SearchBean extends BaseBean{

    @SerializedName("Data")
    public List<DataDTO> data;

    public static class DataDTO {

        @SerializedName("Icon")
        public Object icon;
        @SerializedName("Id")
        public String id;
        @SerializedName("Text")
        public String text;

        /**
         * The only accessor in the class; icon and id are read directly as public fields.
         */
        public String getText(){
            return text;
        }
    }
}
