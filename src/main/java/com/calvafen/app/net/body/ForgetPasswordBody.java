/*
 * Password-reset body assigned field by field. The confirmPassword key starts in lowercase, while
 * the other keys are capitalised.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

public class ForgetPasswordBody extends BaseBody {
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("VerCode")
    public String verCode;
    @SerializedName("Password")
    public String password;
    @SerializedName("confirmPassword")
    public String confirmPassword;
}
