/*
 * Reply for one address's details, reusing AddressListBean.DataBean under the Data key.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class GetCustAddressDetailsBean extends BaseBean {

    @SerializedName("Data")
    public AddressListBean.DataBean data;

}
