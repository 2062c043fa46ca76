/*
 * Declares no fields, so it parses only the keys BaseBean maps.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class VerCodeBean extends BaseBean{
}
