/*
 * Checks the My tab of MainActivity, logged out and then logged in, and the settings screen's
 * logout and account cancellation. myTab launches MainActivity and taps a child of tabLl to switch
 * tabs. The order badges are read by reflection from MyFragment's fields badgeDrawable1 to
 * badgeDrawable4 and compared with the seeded order counts. started drains the recorded intents to
 * find the screen a click opened.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.calvafen.app.R;
import com.calvafen.app.dialog.TipDialog3;
import com.calvafen.app.fragment.MyFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.SettingActivity;
import com.calvafen.app.utils.CacheUtil;
import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 85 and 86: the My page with its order badges; settings with logout and account cancellation. */
public class MyPageTest extends AccountSupport {

    private static MainActivity myTab() {
        // The child at index 4 of tabLl, the fifth, is the My tab.
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(4).performClick();
        return main;
    }

    @Test
    public void myPageShowsTheAccountAndOrderBadgesAndGatesEntries() {
        MainActivity out = myTab();
        // Logged out, the page offers login or registration, and settings leads to LoginActivity
        // instead.
        assertTrue(shows(out, "登录/注册"));
        click(out, R.id.settingBtn);
        assertNotNull(started(LoginActivity.class));

        login();
        MainActivity main = myTab();
        // The account name line appears once the user info has arrived.
        waitShown(main, "账号名称（demo_buyer）");
        assertTrue(shows(main, "公司名称：杭州示例新材料有限公司"));
        assertTrue(shows(main, "手机号码：" + MOBILE));
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        // The badges follow the order of the statuses in the trailing comment, and each holds the
        // seed's count.
        int[] seeded = {1, 3, 1, 1}; // 待审核, 待付款, 待发货, 待收货 orders of the seed
        for (int i = 0; i < 4; i++) {
            BadgeDrawable badge = ReflectionHelpers.getField(my, "badgeDrawable" + (i + 1));
            assertTrue(badge.isVisible());
            assertEquals(seeded[i], badge.getNumber());
        }
        // The test waits for the cached user info before the click; once logged in, settings opens
        // SettingActivity.
        waitFor(() -> CacheUtil.getInstance().getUserInfo() != null);
        click(main, R.id.settingBtn);
        assertNotNull(started(SettingActivity.class));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        login();
        SettingActivity a = launch(SettingActivity.class);
        click(a, R.id.logoutBtn);
        // okTv confirms the dialog; logout clears the session, starts login and finishes settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.okTv).performClick();
        assertFalse(CacheUtil.getInstance().isLogin());
        assertNotNull(started(LoginActivity.class));
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountCancellationDeletesTheAccountAndOpensLogin() {
        login();
        SettingActivity a = launch(SettingActivity.class);
        // The id logout, not logoutBtn, is the cancellation entry, and its confirmation is a
        // TipDialog3.
        click(a, R.id.logout);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TipDialog3);
        d.findViewById(R.id.okTv).performClick();
        waitFor(a::isFinishing);
        assertFalse(CacheUtil.getInstance().isLogin());
        assertNotNull(started(LoginActivity.class));
        // The account is gone from the server: logging in with the old credentials now fails.
        assertFalse(HttpClient.getApi().login(new LoginBody(MOBILE, PASSWORD)).blockingFirst().Success);
    }
}
