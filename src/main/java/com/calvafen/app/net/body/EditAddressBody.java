/*
 * Address edit body with no constructor: callers assign the fields directly, and IsDefault starts
 * false.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class EditAddressBody extends BaseBody {

    public String AreaId;
    public String CityId;
    public String CreateTime;

    //用来传经纬度，没用就行
    public float Xaxis;
    public float Yaxis;
    public String CustomerId;
    public String CustomerCode;
    public String Id;

    public String ProvinceId;
    public String ReceiverName;
    public String ReceiverPhone;
    public String Street;
    public String ZipCode;

    public boolean IsDefault = false;


}
