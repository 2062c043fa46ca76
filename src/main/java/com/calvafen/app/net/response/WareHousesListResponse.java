/*
 * Gson model whose Data is a list of the warehouse entries defined in SellItemDataBean, each with
 * an isSelect flag starting false.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class WareHousesListResponse extends BaseBean {

    @SerializedName("Data")
    public List<SellItemDataBean.DataBean.WareHouseBean> data;
}
