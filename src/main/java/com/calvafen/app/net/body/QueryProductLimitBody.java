/*
 * Limit query built from an id, a ship way and a package id, kept in public fields exactly as
 * passed.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class QueryProductLimitBody extends BaseBody {

    public QueryProductLimitBody(String id, int ShipWay, String PackageId){
        this.Id = id;
        this.ShipWay = ShipWay;
        this.PackageId = PackageId;
    }
    public String Id;
    public int ShipWay;
    public String PackageId;
}
