/*
 * Wraps a single boolean Data flag, which decodes as false when the key is absent.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class IsAccountBean extends BaseBean {

    public boolean Data;
}
