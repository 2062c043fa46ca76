/*
 * Gson model whose Data holds one Status value, an Integer that is null when absent.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class StatusBran extends BaseBean {


    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("Status")
        public Integer status;
    }
}
