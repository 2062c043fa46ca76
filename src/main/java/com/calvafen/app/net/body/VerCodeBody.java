/*
 * Verification-code request for a mobile number, where data holds a fixed literal and the
 * empty-string default of mobile is always replaced by the constructor argument.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class VerCodeBody extends BaseBody {

    public VerCodeBody(String mobile) {
        this.mobile = mobile;
    }

    public String data = "YOUR_VERIFY_TOKEN";
    public String mobile = "";
}
