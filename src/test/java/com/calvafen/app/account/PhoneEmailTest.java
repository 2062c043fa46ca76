/*
 * Exercises the screens that change the phone, the e-mail and the login password, each checked
 * against the test server. Several flows share confirmCode, which waits until the server has
 * recorded a code for the target, types it into the code boxes and confirms. The tests check the
 * request code each screen starts the code check with, the toast or dialog shown, and then the
 * server state, by logging in again or by reading the cached user info. Replacing the phone ends
 * the session, changing the e-mail first sends a code to the current address, and the password
 * tests cover both success and refusals.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ActivityVercodeAuthBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.ui.BindEmailActivity;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.ModifyPsActivity;
import com.calvafen.app.ui.PasswordAdminActivity;
import com.calvafen.app.ui.ReplacePhoneActivity;
import com.calvafen.app.ui.VerCodeAuth1Activity;
import com.calvafen.app.ui.VerCodeAuthActivity;
import com.calvafen.app.ui.view.VerCodeView;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.UserInfoUtil;

import org.junit.Test;

/** Jobs 90, 91 and 92: replacing the phone, binding or changing the e-mail, changing the login password. */
public class PhoneEmailTest extends AccountSupport {

    /** Waits for the code sent to target, types it into the code screen and confirms. */
    private static void confirmCode(Activity a, String target) {
        // The code is sent asynchronously, so lastCode stays null until the send has landed;
        // typing earlier would enter nothing.
        waitFor(() -> server.lastCode(target) != null);
        VerCodeView boxes = a.findViewById(R.id.verCodeView);
        enterCode(boxes, server.lastCode(target));
        // The button enables only once the boxes hold the whole code, so a disabled button here
        // means the entry was short.
        assertTrue(a.findViewById(R.id.okBtn).isEnabled());
        click(a, R.id.okBtn);
    }

    @Test
    public void phoneIsReplacedAfterTheSmsCodeAndTheUserLogsInAgain() {
        login();
        ReplacePhoneActivity a = launch(ReplacePhoneActivity.class);
        type(a, R.id.phoneEt, MOBILE);
        click(a, R.id.nextBtn);
        // The number already bound is refused before any code is sent.
        waitToast("该手机号与当前绑定的手机号相同");
        type(a, R.id.phoneEt, "13700137000");
        click(a, R.id.nextBtn);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Request code 1 marks the phone-replacement code check for the caller's result handling.
        assertEquals(1, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        VerCodeAuthActivity code = follow(VerCodeAuthActivity.class);
        confirmCode(code, "13700137000");
        waitToast("修改成功!");
        // Changing the phone clears the login and sends the user to the login screen.
        assertFalse(CacheUtil.getInstance().isLogin());
        assertNotNull(started(LoginActivity.class));
        // The new number logs in with the unchanged password, so the server moved the account, not
        // just the cache.
        assertTrue(HttpClient.getApi().login(new LoginBody("13700137000", PASSWORD)).blockingFirst().Success);
    }

    @Test
    public void emailIsBoundAfterTheEmailCode() {
        login();
        BindEmailActivity a = launch(BindEmailActivity.class);
        type(a, R.id.emailEt, "new@demo");
        click(a, R.id.nextBtn);
        // The format check refuses "new@demo" with a toast.
        assertEquals("请输入正确邮箱", toast());
        type(a, R.id.emailEt, "new@demo.example");
        click(a, R.id.nextBtn);
        Intent intent = shadowOf(a).peekNextStartedActivity();
        // Request code 3 marks e-mail binding, and the "isEmail" extra puts the code screen in
        // e-mail mode.
        assertEquals(3, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        VerCodeAuthActivity code = follow(VerCodeAuthActivity.class);
        assertTrue(intent.getBooleanExtra("isEmail", false));
        confirmCode(code, "new@demo.example");
        waitFor(code::isFinishing);
        // The code screen hands RESULT_OK back to its caller, and by then the cache holds the new
        // e-mail.
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        assertEquals("new@demo.example", CacheUtil.getInstance().getUserInfo().Data.Email);
    }

    @Test
    public void changingTheEmailStartsWithACodeToTheCurrentOne() {
        login();
        UserInfoUtil.getInstance().getUserInfo(null);
        // The cached user info supplies the current e-mail, which the admin screen passes in the
        // "phone" extra.
        waitFor(() -> CacheUtil.getInstance().getUserInfo() != null);
        PasswordAdminActivity a = launch(PasswordAdminActivity.class);
        click(a, R.id.modifyEmailRl);
        Intent intent = shadowOf(a).peekNextStartedActivity();
        assertEquals("buyer@demo.example", intent.getStringExtra("phone"));
        VerCodeAuth1Activity code = follow(VerCodeAuth1Activity.class);
        confirmCode(code, "buyer@demo.example");
        // Once the current address is confirmed, the code screen opens the bind screen and
        // finishes itself.
        waitFor(() -> started(BindEmailActivity.class) != null);
        assertTrue(code.isFinishing());
    }

    @Test
    public void loginPasswordIsChanged() {
        login();
        PasswordAdminActivity admin = launch(PasswordAdminActivity.class);
        click(admin, R.id.replacePassword);
        ModifyPsActivity a = follow(ModifyPsActivity.class);
        type(a, R.id.oldPassword, PASSWORD);
        type(a, R.id.passwordEt, "Newpass123");
        type(a, R.id.passwordAgEt, "Newpass123");
        click(a, R.id.registerBtn);
        // Success is shown in a dialog rather than a toast, so the test waits for its text and
        // clicks OK by label.
        waitShown(a, "新的登录密码设置成功");
        clickText(a, "确定");
        waitFor(a::isFinishing);
        // The new password logs in at the server.
        assertTrue(HttpClient.getApi().login(new LoginBody(MOBILE, "Newpass123")).blockingFirst().Success);
    }

    /** Harmless mistake: the two new passwords differ; also the password rule on old and new. */
    @Test
    public void mismatchedNewPasswordsAreRefused() {
        login();
        Intent intent = new Intent().putExtra("isPhoneVerify", false);
        ModifyPsActivity a = launch(ModifyPsActivity.class, intent);
        // "demo1234" has no capital letter, so the old password fails the same rule a new one must
        // meet.
        type(a, R.id.oldPassword, "demo1234");
        type(a, R.id.passwordEt, "Newpass123");
        click(a, R.id.registerBtn);
        assertEquals("旧密码长度为8-20位，必须包含大小写字母和数字", toast());
        type(a, R.id.oldPassword, PASSWORD);
        // All lower case fails the rule for the new password too.
        type(a, R.id.passwordEt, "newpass123");
        click(a, R.id.registerBtn);
        assertEquals("密码长度为8-20位，必须包含大小写字母和数字", toast());
        type(a, R.id.passwordEt, "Newpass123");
        type(a, R.id.passwordAgEt, "Newpass321");
        // The mismatch tip shows as soon as the second box differs, before the button is pressed.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.passwordAgTipTv).getVisibility());
        click(a, R.id.registerBtn);
        assertEquals("两次密码不一致", toast());
        assertFalse(a.isFinishing());
        // The old password still works, so none of the refusals reached the server.
        assertTrue(HttpClient.getApi().login(new LoginBody(MOBILE, PASSWORD)).blockingFirst().Success);
    }
}
