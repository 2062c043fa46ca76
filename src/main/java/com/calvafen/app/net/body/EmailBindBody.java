/*
 * Pairs an email address with the verification code used to bind it.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class EmailBindBody extends BaseBody {
    public EmailBindBody(String Email,String Code){
        this.Email = Email;
        this.Code = Code;
    }
    public String Email;
    public String Code;
}
