/*
 * Names a sell item within a category for a package lookup. The getters and setters only wrap the
 * public fields and add no checks.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class GetSellItemPackageBody extends BaseBody {
    public String CategoryId;
    public String SellItemId;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getSellItemId() {
        return SellItemId;
    }

    public void setSellItemId(String sellItemId) {
        SellItemId = sellItemId;
    }
}
