/*
 * Data reuses AddressListBean.DataBean, so this reply parses the same address shape as the address
 * list.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class DefaultAddressBean extends BaseBean {
    public AddressListBean.DataBean Data;
}
