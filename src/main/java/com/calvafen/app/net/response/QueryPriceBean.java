/*
 * Gson model whose Data arrives as a single string; a JSON object under that key would fail the
 * parse.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class QueryPriceBean extends BaseBean {

    public String Data;
}
