/*
 * Exercises the product page for a guest and for a logged-in buyer, checking the quote area and
 * the buy history. `open` passes the product id and `tmFlag` as extras without logging in, so the
 * session active at launch decides what shows. For the buyer, the same open page is then
 * re-checked after switching accounts, which shows that it follows later logins and not only its
 * first load.
 */
package com.calvafen.app.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calvafen.app.R;
import com.calvafen.app.ui.EnterpriseCertActivity;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.ProductDetailsActivity;

import org.junit.Test;

/** Job 15: the product page, its quote area by login and certification, and the buy history. */
public class ProductDetailsTest extends BuySupport {

    static ProductDetailsActivity open(String id, String tmFlag) {
        // In these tests, `tmFlag` "0" shows the listed label and "1" the special-sale label.
        Intent i = new Intent().putExtra("PDId", id).putExtra("tmFlag", tmFlag);
        return launch(ProductDetailsActivity.class, i);
    }

    @Test
    public void guestSeesProductAndLoginPrompt() {
        ProductDetailsActivity a = open("p1", "0");
        waitShown(a, "工业硅 553");
        assertTrue(shows(a, "挂牌"));
        assertTrue(shows(a, "登录认证后查看"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sds).getVisibility());
        a.findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** The status comes through MainActivity: at its start and at each login (LoginEvent). */
    @Test
    public void buyerSeesQuoteByCertificationAndBuyHistory() {
        launch(MainActivity.class);
        login();
        ProductDetailsActivity a = open("p2", "1");
        waitShown(a, "工业硅 441");
        assertTrue(shows(a, "特卖"));
        assertEquals(View.GONE, a.findViewById(R.id.sds).getVisibility());
        // The login tip disappears only after the status answer arrives, hence the wait instead of
        // a direct assertion.
        waitFor(() -> a.findViewById(R.id.loginTipRl).getVisibility() == View.GONE);

        View history = a.findViewById(R.id.rv_buy_history);
        waitFor(() -> shows(a, "吨袋"));
        // Tapping a buy-history row opens that product's page, and the queued intent's `PDId` is
        // "s1".
        tap(history, "工业硅 553");
        Intent next = nextStarted(a);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("PDId"));

        // After the switch to this account, the page shows a "view" button.
        login("13800138002");
        waitFor(() -> shows(a, "点击查看"));
        // After the switch back to this account, the page shows a "certify now" button, whose tap
        // opens enterprise certification.
        login("13800138001");
        waitFor(() -> shows(a, "立即认证"));
        a.findViewById(R.id.loginBtn).performClick();
        assertEquals(EnterpriseCertActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
