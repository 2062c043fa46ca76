/*
 * Drives the pay-management screens end to end against the test server after a login. One test
 * turns auto-pay off and back on through the switch and its two confirm dialogs, checking the
 * switch, each toast and finally the server's flag. Another walks from the password row through
 * the SMS code screen into two password screens and on to the main screen. The last checks that a
 * short code keeps the verify button disabled, that a five-digit password is refused, and that a
 * differing second entry shows the error tip and keeps the screen open.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.PayManagerActivity;
import com.calvafen.app.ui.PayPwdActivity;
import com.calvafen.app.ui.VerCodeAuthActivity;
import com.calvafen.app.ui.view.VerCodeView;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.UserInfoUtil;
import com.suke.widget.SwitchButton;

import org.junit.Test;

/** Jobs 93 and 94: auto-pay on/off, setting the pay password through the code check. */
public class PayManagerTest extends AccountSupport {

    @Test
    public void autoPayIsTurnedOffAndOn() {
        login();
        // Auto-pay is switched on at the server first, so the screen opens checked and the first
        // click means turning it off.
        HttpClient.getApi().OpenAutoPay().blockingFirst();
        PayManagerActivity a = launch(PayManagerActivity.class);
        SwitchButton sw = a.findViewById(R.id.switchButton);
        // The switch state arrives from an asynchronous fetch, so the test waits for it instead of
        // asserting at once.
        waitFor(sw::isChecked);

        click(a, R.id.switchFl);
        // Turning off goes through a dialog whose confirm button is found by its label.
        clickText(a, "确定");
        waitFor(() -> !sw.isChecked());
        assertEquals("已关闭自动支付", toast());

        click(a, R.id.switchFl);
        // Turning on shows a different dialog, whose confirm view exists in the decor view only
        // once the dialog is attached; waiting first avoids clicking null.
        waitFor(() -> a.getWindow().getDecorView().findViewById(R.id.okTv) != null);
        a.getWindow().getDecorView().findViewById(R.id.okTv).performClick();
        waitFor(sw::isChecked);
        assertEquals("已开启自动支付", toast());
        // Reads the flag from the server, so a switch that only flipped on screen fails here.
        assertTrue(HttpClient.getApi().GetIsAutoPay().blockingFirst().Data);
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCodeAndEnteredTwice() {
        login();
        UserInfoUtil.getInstance().getUserInfo(null);
        // The cached user info has to be present before the pay screen opens, so the test waits
        // for the fetch to land.
        waitFor(() -> CacheUtil.getInstance().getUserInfo() != null);
        PayManagerActivity a = launch(PayManagerActivity.class);
        click(a, R.id.modifyRl);
        // 1000 is the request code the pay screen uses for the code check; asserting it pins how
        // the result is routed back.
        assertEquals(1000, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        VerCodeAuthActivity code = follow(VerCodeAuthActivity.class);
        waitFor(() -> toast() != null && toast().startsWith("验证码已发送"));
        assertEquals("验证", ((TextView) code.findViewById(R.id.okBtn)).getText().toString());
        // The code comes from the test server's record of what it sent to MOBILE, so no real SMS
        // is needed.
        enterCode(code.findViewById(R.id.verCodeView), server.lastCode(MOBILE));
        click(code, R.id.okBtn);

        PayPwdActivity first = follow(PayPwdActivity.class);
        type(first, R.id.pwdInputView, "654321");
        // The first entry does not save; it opens a second password screen, which carries the
        // confirm prompt.
        PayPwdActivity second = follow(PayPwdActivity.class);
        assertEquals("请再次输入以确定", ((TextView) second.findViewById(R.id.tipTv1)).getText().toString());
        type(second, R.id.pwdInputView, "654321");
        // Only two matching entries reach the success toast and then the main screen.
        waitToast("设置成功");
        assertNotNull(started(MainActivity.class));
    }

    /** The 6-digit code and the 6-digit pay password entered twice alike. */
    @Test
    public void codeAndPayPasswordNeedSixDigitsAndAMatch() {
        login();
        // Launched directly with the extras the pay screen passes, skipping the send step.
        Intent intent = new Intent().putExtra("phone", MOBILE).putExtra("isAuth", true);
        VerCodeAuthActivity code = launch(VerCodeAuthActivity.class, intent);
        VerCodeView boxes = code.findViewById(R.id.verCodeView);
        enterCode(boxes, "12345");
        assertFalse(code.findViewById(R.id.okBtn).isEnabled());
        // Five digits leave the button disabled and the sixth enables it, so the button tracks a
        // full six-digit code.
        enterCode(boxes, "123456");
        assertTrue(code.findViewById(R.id.okBtn).isEnabled());

        PayPwdActivity first = launch(PayPwdActivity.class, new Intent().putExtra("code", "123456"));
        EditText pwd = first.findViewById(R.id.pwdInputView);
        pwd.setText("65432");
        // The keyboard's done action submits the box; a five-digit entry gets a toast and no
        // second screen.
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入6位支付密码", toast());
        assertEquals(null, started(PayPwdActivity.class));

        // The "pwd" extra puts the screen in confirm mode against 654321; 654312 holds the same
        // digits in another order, so the entries have to be compared digit by digit in position.
        Intent again = new Intent().putExtra("code", "123456").putExtra("pwd", "654321");
        PayPwdActivity second = launch(PayPwdActivity.class, again);
        type(second, R.id.pwdInputView, "654312");
        assertEquals(View.VISIBLE, second.findViewById(R.id.tipErrorTv).getVisibility());
        // A mismatch keeps the screen open so the user can type again.
        assertFalse(second.isFinishing());
    }
}
