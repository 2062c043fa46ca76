/*
 * Carries the sell-item id whose SKUs are requested.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class GetSkuBody extends BaseBody {
    public GetSkuBody(String sellItemId) {
        SellItemId = sellItemId;
    }

    public String SellItemId;
}
