/*
 * Request body carrying a single id, which is set through the constructor.
 */
package com.calvafen.app.net.response;

public class SellItemRequestBean {
    public SellItemRequestBean(String id) {
        this.id = id;
    }

    public String id;

}
