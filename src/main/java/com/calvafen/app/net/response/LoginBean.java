/*
 * Wraps one string Data value, which is null when the key is absent.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class LoginBean extends BaseBean {

    public String Data;

}
