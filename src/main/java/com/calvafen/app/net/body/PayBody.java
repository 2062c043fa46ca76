/*
 * Payment request for one order: the constructor fills order id, secret and mode, while IsAccept
 * stays false unless assigned afterwards.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class PayBody extends BaseBody {

    /**
     * payMode arrives as an Integer and is unboxed into an int field, so passing null throws
     * NullPointerException.
     */
    public PayBody(String orderId, String secretPwd, Integer payMode) {
        this.orderId = orderId;
        this.secretPwd = secretPwd;
        this.payMode = payMode;
    }

    public String orderId;
    public String secretPwd;
    public int payMode;
    public boolean IsAccept;
}
