/*
 * Login body built in three ways: mobile with a password, mobile with a code and loginType 1, or
 * userName with the code stored in password.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class LoginBody extends BaseBody {
    public LoginBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public LoginBody(String mobile, String code, String mobileCode) {
        this.mobile = mobile;
        this.Code = code;
        this.loginType = 1;
    }

    public LoginBody(String userName, String code, boolean isEmail) {
        this.userName = userName;
        this.password = code;
    }

    public String mobile;
    public String password;
    public String Code;
    /**
     * Boxed Integer, so it stays null, and is left out by Gson's defaults, except through the
     * mobile-code constructor.
     */
    public Integer loginType;
    public String userName;
}
