/*
 * Gson model whose Data is a list of the package entries defined in SellItemDataBean, each with
 * its own isSelect flag starting false.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class SellItemPackageResponse extends BaseBean {
    
    @SerializedName("Data")
    public List<SellItemDataBean.DataBean.PackagesBean> data;
}
