/*
 * Carries only the id of the order to be cancelled.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class CancelOrderBody extends BaseBody {
    public  CancelOrderBody(String orderId){
        this.OrderId = orderId;
    }
    public String OrderId;
}
