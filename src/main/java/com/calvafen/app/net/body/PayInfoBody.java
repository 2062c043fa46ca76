/*
 * Request body naming one sale company id, set by the constructor.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class PayInfoBody extends BaseBody {

    public PayInfoBody(String saleCompanyId) {
        this.saleCompanyId = saleCompanyId;
    }

    public String saleCompanyId;

}
