/*
 * Pairs a mobile number with its verification code for a binding request.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class BindMobileBody extends BaseBody {
    public BindMobileBody(String mobile,String code){
        this.mobile = mobile;
        this.code = code;
    }

    public String mobile;
    public String code;

}
