/*
 * Reply whose Data is a bare integer. A missing or null Data leaves it at 0, and a fractional
 * number makes the parse fail.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class IntegerBean extends BaseBean {
    public int Data;
}
