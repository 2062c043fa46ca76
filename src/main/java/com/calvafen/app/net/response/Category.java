/*
 * Holds a reply whose Data object carries a list of purchase amount options. Two loosely typed
 * fields are kept as Object, so Gson accepts any JSON shape for them.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class Category  extends BaseBean {

    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO extends BaseBean{
        @SerializedName("Categories")
        public Object categories;
        @SerializedName("RegisterHash")
        public Object registerHash;
        @SerializedName("PurchaseAmounts")
        public List<PurchaseAmountsDTO> purchaseAmounts;

        public static class PurchaseAmountsDTO {
            @SerializedName("Id")
            public String id;
            @SerializedName("Name")
            public String name;
            @SerializedName("PurchaseAmount")
            public String purchaseAmount;
            /**
             * Has no SerializedName, so under Gson's default naming it binds only to a key spelled
             * selectAmount; otherwise it stays null until code sets it.
             */
            public String selectAmount;
            @SerializedName("PurchaseAmountArray")
            public List<String> purchaseAmountArray;
        }
    }



}
