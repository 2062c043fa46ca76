/*
 * Covers password login with its registered-number check and its form guards, and SMS login with
 * its 60-second resend countdown, all against the test server. A successful login is read from
 * CacheUtil.isLogin together with the screen finishing.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.SmsLoginActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;

import java.time.Duration;

/** Jobs 80 and 81: password login with the registered-mobile check, SMS login with its countdown. */
public class LoginTest extends AccountSupport {

    @Test
    public void passwordLoginChecksTheMobileIsRegisteredThenLogsIn() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.phoneEt, "13900000001");
        type(a, R.id.password, PASSWORD);
        // agreeImg ticks the agreement, without which login only toasts, as loginFormChecks shows.
        click(a, R.id.agreeImg);
        click(a, R.id.loginBtn);
        // The number check runs on login and stops it with a toast, so no session is stored.
        waitToast("该手机号未注册");
        assertFalse(CacheUtil.getInstance().isLogin());

        type(a, R.id.phoneEt, MOBILE);
        click(a, R.id.loginBtn);
        waitFor(a::isFinishing);
        assertTrue(CacheUtil.getInstance().isLogin());
    }

    @Test
    public void smsLoginSendsACodeCountsDownAndLogsIn() {
        SmsLoginActivity a = launch(SmsLoginActivity.class);
        TextView send = a.findViewById(R.id.sendVerCodeTv);
        type(a, R.id.phoneEt, MOBILE);
        send.performClick();
        // Once the send succeeds the button reads "60s后重发" and stays disabled while it counts
        // down.
        waitFor(() -> "60s后重发".equals(send.getText().toString()));
        assertTrue(toast(), toast().startsWith("验证码已发送"));
        assertFalse(send.isEnabled());
        // After 57 s of looper time the text must show 1 to 4 seconds, a range that does not pin
        // one exact tick; 5 s later, 62 s in all, the default text is back and the button is
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertTrue(send.getText().toString().matches("[1-4]s后重发"));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // The code the server recorded for MOBILE is typed in to log in.
        type(a, R.id.verCodeEt, server.lastCode(MOBILE));
        click(a, R.id.loginBtn);
        waitFor(a::isFinishing);
        assertTrue(CacheUtil.getInstance().isLogin());
    }

    /** Harmless mistake: no password typed. */
    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.phoneEt, MOBILE);
        click(a, R.id.agreeImg);
        click(a, R.id.loginBtn);
        // The empty password is caught on the screen: a toast, and the screen stays open.
        assertEquals("请输入密码", toast());
        assertFalse(a.isFinishing());
    }

    /** The form checks: login button, agreement, invalid mobile, code before login, wrong password. */
    @Test
    public void loginFormChecks() {
        LoginActivity a = launch(LoginActivity.class);
        View loginBtn = a.findViewById(R.id.loginBtn);
        // The login button is enabled only while the mobile field has text; clearing the field
        // disables it again.
        assertFalse(loginBtn.isEnabled());
        type(a, R.id.phoneEt, MOBILE);
        assertTrue(loginBtn.isEnabled());
        type(a, R.id.password, "Wrong1234");
        loginBtn.performClick();
        // With a password but no agreement the click only toasts; after agreeing, the wrong
        // password comes back from the server as a toast.
        assertEquals("请阅读并同意遵守", toast());
        click(a, R.id.agreeImg);
        loginBtn.performClick();
        waitToast("账号或密码错误");
        type(a, R.id.phoneEt, "");
        assertFalse(loginBtn.isEnabled());

        SmsLoginActivity s = launch(SmsLoginActivity.class);
        // A ten-digit number keeps the send button disabled and shows the mobile tip; a valid
        // number makes the tip INVISIBLE.
        type(s, R.id.phoneEt, "1380013800");
        assertFalse(s.findViewById(R.id.sendVerCodeTv).isEnabled());
        assertEquals(View.VISIBLE, s.findViewById(R.id.mobileTipTv).getVisibility());
        type(s, R.id.phoneEt, MOBILE);
        assertEquals(View.INVISIBLE, s.findViewById(R.id.mobileTipTv).getVisibility());
        // No code has been sent, so the click does not finish the screen.
        s.findViewById(R.id.loginBtn).performClick();
        assertFalse("login waits for a sent code", s.isFinishing());
    }
}
