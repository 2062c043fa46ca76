/*
 * Carries only the id of the order being confirmed.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class OrderConfirmBody extends BaseBody {
    public OrderConfirmBody(String orderId){
        this.OrderId = orderId;
    }
    public String OrderId;
}
