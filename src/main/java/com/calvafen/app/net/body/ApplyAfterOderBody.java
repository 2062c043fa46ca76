/*
 * After-sale application body. The constructors set at most OrderId, so RefundReason stays 0 and
 * the other strings stay null until assigned.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class ApplyAfterOderBody extends BaseBody {
    public String OrderId;
    public int RefundReason;
    public String RefundExplain;
    public String UserId;
    public ApplyAfterOderBody(String orderId){
        this.OrderId = orderId;
    }
    public ApplyAfterOderBody(){}
}
