/*
 * Request pairing an order id with an email account; the one-argument constructor leaves
 * EmailAccount null.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class SendUserEmailBody extends BaseBody {

    public SendUserEmailBody(String EmailAccount, String orderId) {
        this.EmailAccount = EmailAccount;
        this.OrderId = orderId;
    }
    public SendUserEmailBody(String orderId) {

        this.OrderId = orderId;
    }
    public String EmailAccount;
    public String OrderId;
}
