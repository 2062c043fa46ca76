/*
 * Pay-password code check that sends the mobile and code set by the constructor, alongside the
 * same fixed data literal used by the other verification bodies.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class VerPayPwdCodeBody extends BaseBody {

    public VerPayPwdCodeBody(String mobile, String Code) {
        this.Mobile = mobile;
        this.Code = Code;
    }

    public String data = "YOUR_VERIFY_TOKEN";
    public String Mobile;
    public String Code;
}
