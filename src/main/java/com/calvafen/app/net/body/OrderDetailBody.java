/*
 * Request body that carries a single order id, set once by the constructor.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class OrderDetailBody extends BaseBody {
    public OrderDetailBody(String id) {
        this.id = id;
    }

    public String id;
}
