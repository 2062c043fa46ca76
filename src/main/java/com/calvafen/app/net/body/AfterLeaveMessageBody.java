/*
 * Carries a message for one after-sale order, holding the order id, the text and the operator, set
 * by the constructor in that order.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class AfterLeaveMessageBody extends BaseBody {
    public String AfterOrderSaleId;
    public String Content;
    public String Operator;

    public AfterLeaveMessageBody(String afterOrderSaleId, String content, String operator) {
        AfterOrderSaleId = afterOrderSaleId;
        Content = content;
        Operator = operator;
    }
}
