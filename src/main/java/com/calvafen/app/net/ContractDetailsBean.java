/*
 * Holds the GetContract response, whose JSON "Data" object Gson maps onto one contract entry.
 */
package com.calvafen.app.net;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.net.response.ContractResponse;

public class ContractDetailsBean extends BaseBean {
    @SerializedName("Data")
    public ContractResponse.DataBean data;
}
