/*
 * Checks the screens after a payment: the success page with its recommendation grid and links, the
 * recharge account details, and the payment application form sent by email. Each test logs in
 * first. form opens the application form for an order through a plain caller activity and returns
 * once the form shows its tax line.
 */
package com.calvafen.app.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.PaymentApplicationFormActivity;
import com.calvafen.app.ui.PaymentSuccessfulActivity;
import com.calvafen.app.ui.RechargeInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 42-44: payment success, recharge information and the payment application form. */
public class AfterPayTest extends BuySupport {

    @Test
    public void paymentSuccessShowsRecommendsAndLinks() {
        login();
        PaymentSuccessfulActivity a = launch(PaymentSuccessfulActivity.class);
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // The count is taken after the first load, so the unchanged count after the load-more
        // attempt shows that nothing was added.
        int n = grid.getAdapter().getItemCount();
        // the recommend call answers the whole list, so there is no more to load
        assertFalse(((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadMore());
        assertEquals(n, grid.getAdapter().getItemCount());
        a.findViewById(R.id.lookOrderBtn).performClick();
        Intent i = nextStarted(a);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // The default of -1 makes a missing position extra fail, so the order link must open
        // MainActivity at position 0.
        assertEquals(0, i.getIntExtra("position", -1));
        a.findViewById(R.id.backHomeBtn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void rechargeInfoShowsTheAccount() {
        login();
        RechargeInfoActivity a = launch(RechargeInfoActivity.class);
        // Only the account name is awaited; the other three fields are checked once after it
        // appears.
        waitFor(() -> ((TextView) a.findViewById(R.id.accNameTv)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.accBankTv)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.accAccountTv)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.bigAccAccountTv)).getText().length() > 0);
    }

    static PaymentApplicationFormActivity form(String orderId) {
        login();
        Activity host = launch(Activity.class);
        PaymentApplicationFormActivity.start(host, orderId);
        PaymentApplicationFormActivity a = launch(PaymentApplicationFormActivity.class, nextStarted(host));
        // The partial text matches the tax line whatever the payment method, and tests then check
        // the exact line.
        waitShown(a, "(含税-");
        return a;
    }

    @Test
    public void paymentFormIsSentByEmail() {
        PaymentApplicationFormActivity a = form("SO1002");
        assertTrue(shows(a, "(含税-电汇)"));
        assertTrue(shows(a, "收款单位"));
        EditText email = a.findViewById(R.id.emailEt);
        // The test waits for the field to hold a value containing @ instead of typing one, then
        // submits with it.
        waitFor(() -> email.getText().toString().contains("@"));
        a.findViewById(R.id.subBtn).performClick();
        // The form finishing is the only sign of a successful send that this test checks.
        waitFor(a::isFinishing);
    }

    @Test
    public void emptyEmailIsRefused() {
        PaymentApplicationFormActivity a = form("SO1002");
        EditText email = a.findViewById(R.id.emailEt);
        waitFor(() -> email.getText().toString().contains("@"));
        // Clearing the email makes submit show the missing-email toast and leaves the form open.
        email.setText("");
        a.findViewById(R.id.subBtn).performClick();
        waitFor(() -> "请输入邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}
