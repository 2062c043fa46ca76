/*
 * Email verification-code request. The instance initializer assigns data and op for every instance
 * before the constructor body runs, and the constructor then replaces Email's "" default.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class EmailVerCodeBody extends BaseBody {
    public EmailVerCodeBody(String Email) {
        this.Email = Email;
    }

    public String data;
    //操作类型
    public int op;
    public String Email = "" ;

    {
        data = "svQNTojXgMn2";
        op = 3;

    }
}
