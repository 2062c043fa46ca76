/*
 * Account-existence query by mobile number or by username. When isUserName is false, the second
 * constructor sets neither field.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class IsAccountBody extends BaseBody {
    public IsAccountBody(String mobile) {
        Mobile = mobile;
    }
    public IsAccountBody(String userName,boolean isUserName){
        if (isUserName){
            username = userName;
        }

    }
    public String Mobile;
    public String username;
}
