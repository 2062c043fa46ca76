/*
 * Checks the profile screens against the demo account on the test server. The first test reads the
 * masked account, department, position and landline shown. The second edits the contact name,
 * salutation, department and position through popup pickers, saves, and reopens the info screen to
 * read back what the server now holds. The third checks the masked mobile and the e-mail on the
 * account-safety screen, that each row opens its screen, and that the session survives.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.ui.AccountSafeActivity;
import com.calvafen.app.ui.BindEmailActivity;
import com.calvafen.app.ui.ModifyUserInfoActivity;
import com.calvafen.app.ui.PasswordAdminActivity;
import com.calvafen.app.ui.ReplacePhoneActivity;
import com.calvafen.app.ui.UserInfoActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 87, 88 and 89: user information, its edit, account safety. */
public class ProfileTest extends AccountSupport {

    @Test
    public void userInformationShowsTheProfile() {
        login();
        UserInfoActivity a = launch(UserInfoActivity.class);
        // The fields fill in after an asynchronous fetch, so the test waits on one of them before
        // reading the rest.
        waitFor(() -> "张明 先生".equals(text(a, R.id.contactsTv)));
        // The account name is shown masked in the middle, with only its ends visible.
        assertEquals("dem****uyer", text(a, R.id.accountTv));
        assertEquals("采购部", text(a, R.id.deptNameTv));
        assertEquals("采购经理", text(a, R.id.positionTv));
        assertEquals("0571-88886666", text(a, R.id.seatMobileTv));
    }

    @Test
    public void editedProfileIsSavedAndFetchedAgain() {
        login();
        UserInfoActivity info = launch(UserInfoActivity.class);
        waitFor(() -> "张明 先生".equals(text(info, R.id.contactsTv)));
        click(info, R.id.modifyUserInfoBtn);
        ModifyUserInfoActivity a = follow(ModifyUserInfoActivity.class);
        assertEquals("张明", text(a, R.id.contactsEt));
        type(a, R.id.contactsEt, "张丽");
        // The woman choice changes the salutation shown after the name on the info screen.
        click(a, R.id.womanSelectLl);
        click(a, R.id.deptNameTv);
        // The department picker is a popup, reached through Robolectric's shadow of the
        // application as the latest popup window; item2 is its second choice.
        View dept = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        dept.findViewById(R.id.item2Ll).performClick();
        dept.findViewById(R.id.okBtn).performClick();
        assertEquals("财务部", text(a, R.id.deptNameTv));
        click(a, R.id.selectPositionRl);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.recyclerView);
        // The position rows come from an asynchronous load, so the test waits until both rows
        // exist before clicking the first.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        pop.getContentView().findViewById(R.id.okBtn).performClick();
        assertEquals("财务专员", text(a, R.id.positionTv));
        click(a, R.id.saveBtn);
        waitFor(a::isFinishing);
        // The toast is read after the form finishes, and the cache already holds the new name.
        assertEquals("修改成功", toast());
        assertEquals("张丽", CacheUtil.getInstance().getUserInfo().Data.Contacts);

        // A fresh info screen fetches again, so these values come from the server and not from the
        // form.
        UserInfoActivity again = launch(UserInfoActivity.class);
        waitFor(() -> "张丽 女士".equals(text(again, R.id.contactsTv)));
        assertEquals("财务部", text(again, R.id.deptNameTv));
        assertEquals("财务专员", text(again, R.id.positionTv));
    }

    @Test
    public void accountSafetyShowsMobileAndEmailAndLeadsOn() {
        login();
        AccountSafeActivity a = launch(AccountSafeActivity.class);
        waitFor(() -> "138****8000".equals(text(a, R.id.accountTv)));
        assertEquals("buyer@demo.example", text(a, R.id.bindEmailTv));
        click(a, R.id.replacePhoneRl);
        assertNotNull(started(ReplacePhoneActivity.class));
        click(a, R.id.replacePassword);
        assertNotNull(started(PasswordAdminActivity.class));
        click(a, R.id.modifyEmailRl);
        assertNotNull(started(BindEmailActivity.class));
        // Opening the other screens leaves the session in place.
        assertTrue(CacheUtil.getInstance().isLogin());
    }
}
