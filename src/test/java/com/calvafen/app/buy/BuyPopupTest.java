/*
 * Drives the product page's buy popup as a logged-in buyer under Robolectric. product() launches
 * MainActivity, logs in and opens the product page. openPopup() taps buy and waits until SKU
 * prices and an address show. choose() opens a row's sub-popup, taps a shown text and confirms it.
 * Tests then read the popup's texts, the prices recomputed after a change, or the
 * ConfirmOrderRequest left in ConfirmOrderActivity.mData once confirm starts that activity. Tests
 * that change the served data, through serverData() or saveCustAddress, must do so before the page
 * is opened.
 */
package com.calvafen.app.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.ConfirmOrderRequest;
import com.calvafen.app.net.body.EditAddressBody;
import com.calvafen.app.ui.ConfirmOrderActivity;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;



/** Jobs 16-22: the buy popup of the product page, its choices, quantities and confirmation. */
public class BuyPopupTest extends BuySupport {

    /** Sell item s1 of product p1 (a product id opens its last sell item, s2). */
    static final String S1 = "s1";

    /** The popup of a certified buyer, once its SKU rows show. */
    static View openPopup(ProductDetailsActivity a) {
        // Neither the SKU rows nor the address are filled right after the click, so the popup is
        // only returned once both have appeared.
        a.findViewById(R.id.btn_pd_buy).performClick();
        View pop = popup().getContentView();
        // Both parts are needed. A price line ending in 元/吨 shows the SKU rows are bound, and a
        // non-empty tv_di_zhi shows the address has loaded; one can arrive before the other.
        waitFor(() -> texts(pop).stream().anyMatch(t -> t.endsWith("元/吨")) && !texts(pop.findViewById(R.id.tv_di_zhi)).isEmpty());
        return pop;
    }

    /** The product page of the certified buyer, the status set by MainActivity at login. */
    static ProductDetailsActivity product(String id) {
        launch(MainActivity.class);
        login();
        ProductDetailsActivity a = ProductDetailsTest.open(id, "0");
        // loginTipRl going GONE is the sign that the logged-in status has reached the page. A buy
        // tap made before that would take the guest path that guestBuyIsSentToLogin checks.
        waitFor(() -> a.findViewById(R.id.loginTipRl).getVisibility() == View.GONE);
        return a;
    }

    /** Picks a choice in the sub-popup that the row opens and confirms it. */
    static void choose(View pop, int row, String choice) {
        // popup() returns only the latest window, so the buy popup is kept here to prove that the
        // row click really opened a new popup.
        PopupWindow buy = popup();
        pop.findViewById(row).performClick();
        assertNotSame(buy, popup());
        View sub = popup().getContentView();
        // The address row lists its entries in rv_gwh and every other row in recyclerView, so the
        // list is picked by the row id.
        View list = sub.findViewById(row == R.id.rl_di_zhi ? R.id.rv_gwh : R.id.recyclerView);
        // The sub-popup's list may fill after it opens. Tapping before the choice shows would fail
        // tap's assertNotNull.
        waitFor(() -> find(list, choice) != null);
        tap(list, choice);
        // okBtn applies the tapped choice to the buy popup. untouchedPopupsKeepTheEarlierChoice
        // presses okBtn with nothing tapped.
        sub.findViewById(R.id.okBtn).performClick();
    }

    @Test
    public void popupShowsSeriesPackageSkusAndAddress() {
        View pop = openPopup(product(S1));
        assertEquals("工业硅 553", text(pop, R.id.tv_pd_name));
        assertEquals("吨袋", text(pop, R.id.tv_pd_bzfs));
        assertEquals("文三路100号示例大厦3楼", text(pop, R.id.tv_di_zhi));
        // 14500 + acceptance 100 + freight to 浙江 50
        assertTrue(texts(pop).contains("¥14,650.00 元/吨"));
        assertTrue(texts(pop).contains("块度0-10mm"));
    }

    @Test
    public void guestBuyIsSentToLogin() {
        launch(MainActivity.class);
        ProductDetailsActivity a = ProductDetailsTest.open("p1", "0");
        a.findViewById(R.id.btn_pd_buy).performClick();
        // peekNextStartedActivity looks at the recorded intent without consuming it, so
        // getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeSeriesLoadsItsPackagesAndSkus() {
        View pop = openPopup(product(S1));
        choose(pop, R.id.rl_pro_name, "553 特卖系列");
        // Changing the series reloads packages and SKUs, so the new 14,050 price has to be awaited
        // rather than asserted at once.
        waitFor(() -> texts(pop).contains("¥14,050.00 元/吨"));
        assertEquals("553 特卖系列", text(pop, R.id.tv_pd_name2));
        assertEquals("吨袋", text(pop, R.id.tv_pd_bzfs));
    }

    @Test
    public void changePackageSearchesAgain() {
        ProductDetailsActivity a = product(S1);
        View pop = openPopup(a);
        RecyclerView rows = pop.findViewById(R.id.recyclerView);
        // The package change installs a different adapter. Comparing by identity lets the wait
        // skip rows still bound by the old one.
        Object before = rows.getAdapter();
        choose(pop, R.id.rl_pd_bzfs, "散装");
        assertEquals("散装", text(pop, R.id.tv_pd_bzfs));
        waitFor(() -> rows.getAdapter() != before && rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.tvPdAdd).performClick();
        // The 10.0 after a single + comes from the served 散装 package. With 吨袋, one + gives 1.0, as
        // scrolledOutFirstRowKeepsItsQuantity shows.
        assertEquals("10.0", ((EditText) rows.getChildAt(0).findViewById(R.id.etPdNum)).getText().toString());
    }

    @Test
    public void changePaymentWayToWireDropsSurcharge() {
        View pop = openPopup(product(S1));
        choose(pop, R.id.rl_fu_kuan, "电汇");
        assertEquals("电汇", text(pop, R.id.tv_fu_kuan));
        // With 电汇 the 100 acceptance surcharge drops out: 14500 + 50 freight = 14,550.
        waitFor(() -> texts(pop).contains("¥14,550.00 元/吨"));
    }

    @Test
    public void changeToPickupShowsWarehouseAndPrices() {
        View pop = openPopup(product(S1));
        choose(pop, R.id.rl_pei_song, "买家自提");
        waitFor(() -> text(pop, R.id.tv_di_zhi).startsWith("杭州滨江仓"));
        assertEquals("提货信息", text(pop, R.id.tv_di_zhi_title));
        // Pickup drops the 50 freight: 14500 + 100 acceptance = 14,600.
        waitFor(() -> texts(pop).contains("¥14,600.00 元/吨"));
    }

    @Test
    public void pickWarehouseAndAddress() {
        // A second address is saved through the API so that the address sub-popup lists it beside
        // the default one.
        EditAddressBody body = new EditAddressBody();
        body.ProvinceId = "上海市"; body.CityId = "上海市"; body.AreaId = "浦东新区"; body.Street = "世纪大道100号";
        body.ReceiverName = "王五"; body.ReceiverPhone = "13600136000";
        // login() must come before saveCustAddress so the address is saved for the buyer.
        // product() logs in again later.
        login();
        assertTrue(HttpClient.getApi().saveCustAddress(body).blockingFirst().Success);
        View pop = openPopup(product(S1));

        choose(pop, R.id.rl_di_zhi, "王五");
        assertEquals("世纪大道100号", text(pop, R.id.tv_di_zhi));
        // Freight to the new address works out as 14,670 - 14,500 - 100 = 70.
        waitFor(() -> texts(pop).contains("¥14,670.00 元/吨"));

        choose(pop, R.id.rl_pei_song, "买家自提");
        waitFor(() -> text(pop, R.id.tv_di_zhi).startsWith("杭州滨江仓"));
        // In pickup mode the same row opens the warehouse list, so choose() is reused with
        // rl_di_zhi and a warehouse name.
        choose(pop, R.id.rl_di_zhi, "宁波北仑仓");
        assertTrue(text(pop, R.id.tv_di_zhi).startsWith("宁波北仑仓"));
    }

    @Test
    public void quantitiesConfirmOpensConfirmOrder() {
        ProductDetailsActivity a = product(S1);
        View pop = openPopup(a);
        RecyclerView rows = pop.findViewById(R.id.recyclerView);
        EditText first = rows.getChildAt(0).findViewById(R.id.etPdNum);
        first.setText("3.7");
        rows.getChildAt(1).findViewById(R.id.tvPdAdd).performClick();
        pop.findViewById(R.id.btn_confim_order).performClick();
        // The typed 3.7 only becomes 3.0 once confirm is pressed, so this check has to follow the
        // click.
        assertEquals("3.0", first.getText().toString());
        assertEquals(ConfirmOrderActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        ConfirmOrderRequest r = ConfirmOrderActivity.mData;
        assertEquals("s1", r.sellItemId);
        assertEquals("pk11", r.packageId);
        assertEquals("a1", r.customAddressId);
        // Row 0 is sent at 3.0 and row 1, raised from 0 by one +, at 1.0.
        assertEquals(2, r.items.size());
        assertEquals("sku11", r.items.get(0).skuId);
        assertEquals(3.0, r.items.get(0).amount, 0);
        assertEquals(1.0, r.items.get(1).amount, 0);
    }

    @Test
    public void confirmOutsideMinMaxOnlyToasts() {
        ProductDetailsActivity a = product(S1);
        View pop = openPopup(a);
        RecyclerView rows = pop.findViewById(R.id.recyclerView);
        pop.findViewById(R.id.btn_confim_order).performClick();
        // Idling the main looper lets the toast posted by the refused confirm reach ShadowToast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("(最小购买量：1.0，最大购买量：不超过500)", ShadowToast.getTextOfLatestToast());
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPdNum)).setText("501");
        ((EditText) rows.getChildAt(1).findViewById(R.id.etPdNum)).setText("200");
        pop.findViewById(R.id.btn_confim_order).performClick();
        // 501 in the first row is over the 500 named in the toast, so the second confirm starts
        // nothing either.
        assertEquals(null, nextStarted(a));
    }

    /** A package whose max is 0 has no upper bound (the seed's packages all have one). */
    @Test
    public void maxOfZeroSetsNoUpperBound() throws Exception {
        JsonObject s1 = serverData().getAsJsonArray("sellItems").get(0).getAsJsonObject();
        // The served JSON is edited in place before product() loads it, so package 0 of s1 reaches
        // the page with Max 0.
        s1.getAsJsonArray("Packages").get(0).getAsJsonObject().addProperty("Max", 0);
        ProductDetailsActivity a = product(S1);
        View pop = openPopup(a);
        RecyclerView rows = pop.findViewById(R.id.recyclerView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPdNum)).setText("501");
        pop.findViewById(R.id.btn_confim_order).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** A quantity set in row 0 survives scrolling its row out of the list (more rows than the popup shows). */
    @Test
    public void scrolledOutFirstRowKeepsItsQuantity() throws Exception {
        JsonObject s1 = serverData().getAsJsonArray("sellItems").get(0).getAsJsonObject();
        // Thirty copies of the second SKU, each with its own SkuId, make the list longer than the
        // popup, so row views get recycled.
        for (int i = 0; i < 30; i++) {
            JsonObject k = s1.getAsJsonArray("Skus").get(1).getAsJsonObject().deepCopy();
            k.addProperty("SkuId", "sku9" + i);
            s1.getAsJsonArray("Skus").add(k);
        }
        ProductDetailsActivity a = product(S1);
        View pop = openPopup(a);
        RecyclerView rows = pop.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.tvPdAdd).performClick();
        // Scrolling far past the end pushes row 0 out and reuses its view, so its quantity must be
        // kept apart from that view.
        rows.scrollBy(0, 100000);
        pop.findViewById(R.id.btn_confim_order).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("sku11", ConfirmOrderActivity.mData.items.get(0).skuId);
        // sku11 at 1.0 shows the + on row 0 reached the request after its view was recycled.
        assertEquals(1.0, ConfirmOrderActivity.mData.items.get(0).amount, 0);
    }

    /** Confirming the address, package or warehouse popup with nothing tapped keeps the earlier choice. */
    @Test
    public void untouchedPopupsKeepTheEarlierChoice() {
        ProductDetailsActivity a = product(S1);
        View pop = openPopup(a);
        for (int row : new int[]{R.id.rl_di_zhi, R.id.rl_pd_bzfs}) {
            pop.findViewById(row).performClick();
            // Each sub-popup is confirmed without tapping any entry.
            popup().getContentView().findViewById(R.id.okBtn).performClick();
        }
        choose(pop, R.id.rl_pei_song, "买家自提");
        waitFor(() -> text(pop, R.id.tv_di_zhi).startsWith("杭州滨江仓"));
        pop.findViewById(R.id.rl_di_zhi).performClick();
        // The same untouched confirm for the warehouse list, after switching to pickup.
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        RecyclerView rows = pop.findViewById(R.id.recyclerView);
        // Switching delivery reloads the SKU rows, so typing waits for loadDialog to close and for
        // rows to appear.
        waitFor(() -> !a.loadDialog.isShowing() && rows.getChildCount() > 0);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPdNum)).setText("5");
        pop.findViewById(R.id.btn_confim_order).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("pk11", ConfirmOrderActivity.mData.packageId);
        // pk11 and a1 show the untouched popups kept the package and the address, even though the
        // order is now a pickup.
        assertEquals("a1", ConfirmOrderActivity.mData.customAddressId);
    }
}
