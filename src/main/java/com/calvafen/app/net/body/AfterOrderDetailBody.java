/*
 * Wraps a single id to request one after-sale order's details.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class AfterOrderDetailBody extends BaseBody {
    public  AfterOrderDetailBody(String id){
        this.id = id;
    }
    public String id;
}
