/*
 * Drives the forgotten-password screen against the test server: the registered-number check, the
 * order of checks on the reset button, and a failed code request. The code is read back with
 * server.lastCode, and success is proven by logging in with the new password through the API.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.ui.ForgetPsActivity;

import org.junit.Test;

/** Job 84: forgotten password. */
public class ForgetPasswordTest extends AccountSupport {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPsActivity a = launch(ForgetPsActivity.class);
        // The tip shows the unregistered message once the server answers for an unknown number,
        // and typing the registered MOBILE makes it INVISIBLE again.
        TextView tip = a.findViewById(R.id.mobileTipTv);
        type(a, R.id.mobileEt, "13900000001");
        waitFor(() -> "该手机号未注册".equals(tip.getText().toString()));
        type(a, R.id.mobileEt, MOBILE);
        assertEquals(View.INVISIBLE, tip.getVisibility());
        // Until a code has been sent, the reset button only toasts.
        click(a, R.id.registerBtn);
        assertEquals("请先获取验证码", toast());

        click(a, R.id.sendVerCodeTv);
        waitFor(() -> toast().startsWith("验证码已发送"));
        type(a, R.id.verCodeEt, server.lastCode(MOBILE));
        type(a, R.id.passwordEt, "Newpass123");
        // Passwords that differ in their last character give the mismatch toast, and nothing is
        // reset.
        type(a, R.id.passwordAgEt, "Newpass124");
        click(a, R.id.registerBtn);
        assertEquals("两次密码不一致", toast());
        type(a, R.id.passwordAgEt, "Newpass123");
        click(a, R.id.registerBtn);
        // Success is shown in a dialog, and confirming it finishes the screen.
        waitShown(a, "新的登录密码设置成功");
        clickText(a, "确定");
        waitFor(a::isFinishing);
        assertTrue(HttpClient.getApi().login(new LoginBody(MOBILE, "Newpass123")).blockingFirst().Success);
    }

    @Test
    public void aFailedCodeRequestCanBeRetried() {
        ForgetPsActivity a = launch(ForgetPsActivity.class);
        type(a, R.id.mobileEt, MOBILE);
        // The server fails the next ForgetPwdSendCode call; the toast carries the 500 status, the
        // send button stays enabled for a retry, and the reset button still asks for a code.
        server.failNext("ForgetPwdSendCode");
        click(a, R.id.sendVerCodeTv);
        waitFor(() -> toast() != null && toast().contains("500"));
        assertTrue(a.findViewById(R.id.sendVerCodeTv).isEnabled());
        click(a, R.id.registerBtn);
        assertEquals("请先获取验证码", toast());
    }
}
