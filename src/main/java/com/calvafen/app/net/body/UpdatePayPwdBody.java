/*
 * Pay-password update request with a code and the new password entered twice.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

public class UpdatePayPwdBody extends BaseBody {

    public String Code;

    /**
     * The annotation repeats the field name, which keeps the JSON key pinned if the field is
     * renamed.
     */
    @SerializedName("newPayPwd")
    public String newPayPwd;

    @SerializedName("confirmPayPwd")
    public String confirmPayPwd;

}
