/*
 * Response for the address region tree. The Data key is read into an untyped HashMap, and DataDTO
 * separately declares province, city and county lists as fastjson JSONObject fields under
 * snake_case keys.
 */
package com.calvafen.app.net.response;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.HashMap;

public class AdressTree extends BaseBean {


    /**
     * The raw HashMap leaves key and value types to the parser, so the caller must cast entries.
     */
    @SerializedName("Data")
    public HashMap data;

    public static class DataDTO {
        @SerializedName("province_list")
        public JSONObject provinceList;
        @SerializedName("city_list")
        public JSONObject cityList;
        @SerializedName("county_list")
        public JSONObject countyList;
    }
}
