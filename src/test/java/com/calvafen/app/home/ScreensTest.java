/*
 * Opens screens directly with `launch` and checks that each shows its title or main view. The
 * classification screen receives a category object as its "data" extra. A `FenLiFragment` built
 * from the same category link is then added into the screen's `viewPager` container. The
 * withdrawal test follows the screen's button into its dialog and closes it again with OK.
 */
package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.dialog.WithdrawalDialog;
import com.calvafen.app.fragment.FenLiFragment;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.ui.GetAddressActivity;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.PaymentOrderActivity;
import com.calvafen.app.ui.ProductClassificationActivity;
import com.calvafen.app.ui.RemittanceNumberActivity;
import com.calvafen.app.ui.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens nothing starts: each opens directly and shows. */
public class ScreensTest extends JobSupport {

    /** ProductClassificationActivity shows its category and the login banner; a FenLiFragment shows inside it. */
    @Test
    public void productClassificationWithFenLiFragment() {
        HomeDataBean.DataDTO.CategoriesDTO category = new HomeDataBean.DataDTO.CategoriesDTO();
        category.title = "工业硅";
        category.link = "cat1";
        // The category travels as the "data" extra; its title is what the screen shows, and its
        // link "cat1" is reused for the fragment below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ProductClassificationActivity.class).putExtra("data", category);
        ProductClassificationActivity a = launch(ProductClassificationActivity.class, start);
        assertTrue(shows(a, "工业硅") && shows(a, "立即登录"));
        a.findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        FenLiFragment fenLi = new FenLiFragment("cat1", "");
        // `commitNow` runs the transaction at once, so `isVisible` and `getView` are ready on the
        // next lines.
        a.getSupportFragmentManager().beginTransaction().add(R.id.viewPager, fenLi).commitNow();
        assertTrue(fenLi.isVisible());
        assertTrue(fenLi.getView().findViewById(R.id.recyclerView).isShown());
    }

    /** GetAddressActivity, PaymentOrderActivity and RemittanceNumberActivity open with their titles. */
    @Test
    public void addressPaymentOrderAndRemittanceScreensShow() {
        // The three screens below open with a logged-in session.
        login();
        GetAddressActivity address = launch(GetAddressActivity.class);
        assertTrue(shows(address, "选择收货地址"));
        assertTrue(address.findViewById(R.id.addAddressBtn).isShown());
        assertTrue(shows(launch(PaymentOrderActivity.class), "支付订单"));
        assertTrue(shows(launch(RemittanceNumberActivity.class), "汇款账号"));
    }

    /** WithdrawalActivity opens; its button shows the dialog, whose OK closes it. */
    @Test
    public void withdrawalShowsItsDialog() {
        WithdrawalActivity a = launch(WithdrawalActivity.class);
        assertTrue(shows(a, "提现"));
        a.findViewById(R.id.withdrawalBtn).performClick();
        // The latest dialog is the one the withdrawal button just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WithdrawalDialog && dialog.isShowing());
        View ok = dialog.findViewById(R.id.okTv);
        ok.performClick();
        // Tapping OK has to close the dialog itself, not only leave it on screen.
        assertFalse(dialog.isShowing());
    }
}
