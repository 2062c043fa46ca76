/*
 * Covers registration in two steps against the test server. Step one checks the mobile and the
 * login name against existing accounts as they are typed, sends a code whose value is read back
 * from the server, and needs the agreement, ticked by returning RESULT_OK from the reading screen,
 * before it opens company information. Step two is started with a RegisterBody built in the test,
 * takes a purchase category and a position from popups, and ends logged in once certification is
 * declined. One test clears the activity's static body by reflection; the helpers popup and pick
 * act on whichever popup opened last.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.ui.CompanyInfoRegisterActivity;
import com.calvafen.app.ui.OnlineGremActivity;
import com.calvafen.app.ui.RegisterActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/** Jobs 82 and 83: register step 1 with its live checks, step 2 with the company information. */
public class RegisterTest extends AccountSupport {
    /**
     * A number the test server has not registered, unlike MOBILE, which the first test shows as
     * taken.
     */
    static final String NEW_MOBILE = "13900139000";

    @Test
    public void stepOneChecksLiveSendsACodeAndOpensCompanyInformation() {
        RegisterActivity a = launch(RegisterActivity.class);
        TextView mobileTip = a.findViewById(R.id.mobileTipTv);
        type(a, R.id.mobileEt, MOBILE);
        // The taken-number check asks the server, so the tip appears only after a round trip.
        waitFor(() -> "该手机号已注册".equals(mobileTip.getText().toString()) && mobileTip.getVisibility() == View.VISIBLE);
        type(a, R.id.mobileEt, NEW_MOBILE);
        // A fresh number hides the tip at once while keeping its space (INVISIBLE rather than
        // GONE).
        assertEquals(View.INVISIBLE, mobileTip.getVisibility());

        TextView nameTip = a.findViewById(R.id.usernameTipTv);
        type(a, R.id.usernameEt, "demo_buyer");
        a.findViewById(R.id.usernameEt).requestFocus();
        // The name check fires when the name box loses focus, so focus is moved into it and then
        // away.
        a.findViewById(R.id.passwordEt).requestFocus();
        waitFor(() -> "该登录账户已注册".equals(nameTip.getText().toString()) && nameTip.getVisibility() == View.VISIBLE);
        type(a, R.id.usernameEt, "new_buyer");

        click(a, R.id.sendVerCodeTv);
        TextView send = a.findViewById(R.id.sendVerCodeTv);
        // The send button turns into a countdown once the code is sent; waiting for it makes sure
        // the server holds the code.
        waitFor(() -> send.getText().toString().endsWith("s后重发"));
        type(a, R.id.verCodeEt, server.lastCode(NEW_MOBILE));
        type(a, R.id.passwordEt, "Abcd1234");
        type(a, R.id.passwordAgEt, "Abcd1234");

        // The agreement link opens the forced-reading screen, whose OK ticks the agreement.
        click(a, R.id.agreeTv);
        // getNextStartedActivityForResult consumes the queued start, and 9999 is the request code
        // the agreement result comes back under.
        ShadowActivity.IntentForResult agreement = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OnlineGremActivity.class.getName(), agreement.intent.getComponent().getClassName());
        assertEquals(9999, agreement.requestCode);
        // Feeding RESULT_OK back ticks the agreement, as pressing OK on that screen would.
        shadowOf(a).receiveResult(agreement.intent, Activity.RESULT_OK, new Intent());

        click(a, R.id.registerBtn);
        waitFor(() -> started(CompanyInfoRegisterActivity.class) != null);
    }

    @Test
    public void stepTwoSendsCompanyInformationAndLogsIn() {
        // Step two is tested on its own: a code is sent through the API and the body is filled as
        // step one would fill it.
        HttpClient.getApi().sendVerCode(new VerCodeBody(NEW_MOBILE)).blockingFirst();
        RegisterBody body = new RegisterBody(NEW_MOBILE, server.lastCode(NEW_MOBILE), "new_buyer", true);
        body.password = "Abcd1234";
        body.rePassword = "Abcd1234";
        RegisterActivity from = launch(RegisterActivity.class);
        CompanyInfoRegisterActivity.start(from, body);
        CompanyInfoRegisterActivity a = follow(CompanyInfoRegisterActivity.class);

        RecyclerView categories = a.findViewById(R.id.recyclerView);
        waitFor(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        // Clicking the category row opens a popup, and clicking the item view of its first row
        // selects that item.
        pick(0, R.id.itemLl);
        // After a choice the category row holds more than one text, the chosen item beside its
        // label.
        waitFor(() -> texts(categories.getChildAt(0)).size() > 1);

        click(a, R.id.selectPositionRl);
        // An id of 0 clicks the row itself.
        pick(0, 0);
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        assertEquals("采购", ((TextView) a.findViewById(R.id.positionTv)).getText().toString());
        click(a, R.id.manSelectLl);
        type(a, R.id.contactsEt, "李雷");
        type(a, R.id.companyNameEt, "苏州新注册材料有限公司");
        click(a, R.id.saveBtn);

        // Saving registers and then offers certification; declining finishes the screen and keeps
        // the session.
        clickText(a, "暂不认证");
        assertTrue(a.isFinishing());
        assertTrue(CacheUtil.getInstance().isLogin());
        // The login name and password from step one work at the server.
        assertTrue(HttpClient.getApi().login(new LoginBody("new_buyer", "Abcd1234")).blockingFirst().Success);
    }

    @Test
    public void stepTwoRestoredInANewProcessStillRegisters() throws Exception {
        HttpClient.getApi().sendVerCode(new VerCodeBody(NEW_MOBILE)).blockingFirst();
        RegisterBody body = new RegisterBody(NEW_MOBILE, server.lastCode(NEW_MOBILE), "new_buyer", true);
        // One chained assignment gives both fields the same value.
        body.password = body.rePassword = "Abcd1234";
        CompanyInfoRegisterActivity.start(launch(RegisterActivity.class), body);
        Intent kept = started(CompanyInfoRegisterActivity.class);
        Field stored = CompanyInfoRegisterActivity.class.getDeclaredField("registerBody");
        stored.setAccessible(true);
        // With the static field cleared, only the kept intent can supply the body, so the login at
        // the end shows the intent alone carries the registration.
        stored.set(null, null); // the new process holds nothing of the old one but the intent
        CompanyInfoRegisterActivity a = launch(CompanyInfoRegisterActivity.class, kept);
        RecyclerView categories = a.findViewById(R.id.recyclerView);
        waitFor(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        pick(0, R.id.itemLl);
        click(a, R.id.selectPositionRl);
        pick(0, 0);
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        type(a, R.id.contactsEt, "李雷");
        type(a, R.id.companyNameEt, "苏州新注册材料有限公司");
        click(a, R.id.saveBtn);
        clickText(a, "暂不认证");
        assertTrue(HttpClient.getApi().login(new LoginBody("new_buyer", "Abcd1234")).blockingFirst().Success);
    }

    /** Harmless mistake: the agreement is not ticked. */
    @Test
    public void untickedAgreementStopsRegistration() {
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.mobileEt, NEW_MOBILE);
        click(a, R.id.sendVerCodeTv);
        TextView send = a.findViewById(R.id.sendVerCodeTv);
        waitFor(() -> send.getText().toString().endsWith("s后重发"));
        type(a, R.id.verCodeEt, server.lastCode(NEW_MOBILE));
        type(a, R.id.usernameEt, "new_buyer");
        type(a, R.id.passwordEt, "Abcd1234");
        type(a, R.id.passwordAgEt, "Abcd1234");
        // Every field is valid except the agreement, so the refusal can only come from it.
        click(a, R.id.registerBtn);
        assertEquals("请阅读并同意遵守", toast());
        assertEquals(null, started(CompanyInfoRegisterActivity.class));
    }

    /** Step 1 and step 2 form checks: mobile, sent code, code, the password rule, matching passwords, required company fields. */
    @Test
    public void registerFormChecks() {
        RegisterActivity a = launch(RegisterActivity.class);
        // Ten digits starting with 2 fail the mobile format, and the send button stays disabled.
        type(a, R.id.mobileEt, "2390013900");
        assertEquals("请输入正确手机号", ((TextView) a.findViewById(R.id.mobileTipTv)).getText().toString());
        assertFalse(a.findViewById(R.id.sendVerCodeTv).isEnabled());
        click(a, R.id.registerBtn);
        // The submit check answers an invalid number with the same toast as an empty one.
        assertEquals("请输入手机号", toast());
        type(a, R.id.mobileEt, NEW_MOBILE);
        click(a, R.id.registerBtn);
        // A valid number without a sent code is refused before the code field is looked at.
        assertEquals("请先获取验证码", toast());
        click(a, R.id.sendVerCodeTv);
        TextView send = a.findViewById(R.id.sendVerCodeTv);
        waitFor(() -> send.getText().toString().endsWith("s后重发"));
        click(a, R.id.registerBtn);
        assertEquals("请输入验证码", toast());
        type(a, R.id.verCodeEt, server.lastCode(NEW_MOBILE));
        // Ticking the agreement image directly lets the presses below reach the password checks.
        click(a, R.id.agreeImg);
        // Each string breaks one part of the rule: seven characters, no capital, no lower case, no
        // digit.
        for (String weak : new String[]{"Abc1234", "abcd1234", "ABCD1234", "Abcdefgh"}) {
            type(a, R.id.passwordEt, weak);
            assertEquals(weak, View.VISIBLE, a.findViewById(R.id.passwordTv).getVisibility());
            click(a, R.id.registerBtn);
            assertEquals("密码长度为8-20位，必须包含大小写字母和数字", toast());
        }
        type(a, R.id.passwordEt, "Abcd1234");
        // "Abcd1234" meets every part, so the tip hides.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.passwordTv).getVisibility());
        type(a, R.id.passwordAgEt, "Abcd1235");
        assertEquals(View.VISIBLE, a.findViewById(R.id.passwordAgTipTv).getVisibility());
        click(a, R.id.registerBtn);
        assertEquals("两次密码不一致", toast());

        CompanyInfoRegisterActivity.start(a, new RegisterBody(NEW_MOBILE, "000000", "new_buyer", true));
        CompanyInfoRegisterActivity c = follow(CompanyInfoRegisterActivity.class);
        // Save checks the fields in a fixed order (contact name, company name, position, purchase
        // intent), and each toast names the first one still missing.
        click(c, R.id.saveBtn);
        assertEquals("请输入联系人称呼", toast());
        type(c, R.id.contactsEt, "李雷");
        click(c, R.id.saveBtn);
        assertEquals("请输入公司名称", toast());
        type(c, R.id.companyNameEt, "苏州新注册材料有限公司");
        click(c, R.id.saveBtn);
        assertEquals("请选择职务", toast());
        click(c, R.id.selectPositionRl);
        // The second position row is chosen this time.
        pick(1, 0);
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        click(c, R.id.saveBtn);
        assertEquals("请选择采购意向", toast());
    }

    /**
     * Returns the popup shown most recently and fails the test when none has opened.
     */
    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p;
    }

    /** Clicks row i of the open popup's list (a view of the row by id, or the row itself for 0). */
    private static void pick(int i, int id) {
        RecyclerView list = popup().getContentView().findViewById(R.id.recyclerView);
        // The popup's rows load asynchronously; waiting for more than i children makes
        // getChildAt(i) non-null, so pick(1, 0) waits for two rows and then clicks the second.
        waitFor(() -> list.getChildCount() > i);
        View row = list.getChildAt(i);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }
}
