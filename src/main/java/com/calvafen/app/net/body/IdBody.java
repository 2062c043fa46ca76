/*
 * Body carrying one Id; CustomBody extends it with a remark.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class IdBody extends BaseBody {
    public IdBody(String id) {
        Id = id;
    }

    public String Id;
}
