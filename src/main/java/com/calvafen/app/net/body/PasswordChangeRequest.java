/*
 * Password change request holding the old, new and repeated passwords plus a phone-verify flag,
 * each set field by field.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class PasswordChangeRequest extends BaseBody {

    public boolean IsPhoneVerify;

    public String oldPassword;
    public String newPassword;
    public String rePassword;



}
