/*
 * Price query keyed by id, ship way and SKU id. Unlike the sibling bodies, its fields are private,
 * so after construction callers change them only through the setters.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class QueryPriceBody extends BaseBody {

    public QueryPriceBody(String id, int ShipWay, String SkuId) {
        this.Id = id;
        this.ShipWay = ShipWay;
        this.SkuId = SkuId;
    }
    private String Id;
    private int ShipWay;
    private String SkuId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getShipWay() {
        return ShipWay;
    }

    public void setShipWay(int shipWay) {
        ShipWay = shipWay;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }


}
