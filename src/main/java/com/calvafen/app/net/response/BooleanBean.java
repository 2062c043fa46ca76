/*
 * Response whose Data is a single boolean that defaults to false.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class BooleanBean extends BaseBean {
    public boolean Data;
}
