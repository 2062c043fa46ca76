/*
 * Contact-person request whose constructor maps its arguments onto differently named fields:
 * dmname goes to DeptName and phone goes to SeatMobile.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class PostPersonBody extends BaseBody {

    public PostPersonBody(String contacts,String dmname,String Position,String phone,int sex){
        this.Contacts = contacts;
        this.DeptName = dmname;
        this.Position = Position;
        this.SeatMobile = phone;
        this.Sex = sex;
    }
    public String Contacts;
    public String DeptName;
    public String Position;
    public int Sex;
    public String SeatMobile;
}
