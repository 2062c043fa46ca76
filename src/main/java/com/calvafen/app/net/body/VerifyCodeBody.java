/*
 * Code verification request: the no-argument constructor leaves Mobile and Code null for callers
 * to fill, while the two-argument one sets both.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class VerifyCodeBody extends BaseBody {
    public VerifyCodeBody(){

    }
    public VerifyCodeBody(String mobile,String code){
        this.Mobile = mobile;
        this.Code = code;
    }
    public String data = "YOUR_VERIFY_TOKEN";
    public String Mobile;
    public String  Code;
}
