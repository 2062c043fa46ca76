/*
 * Tests the orders tab of MainActivity: the OrderListFragment's ViewPager2 sub-tabs, paging,
 * recreation, row button colours and each row's actions. main holds the activity. open logs in,
 * picks the third bottom tab, waits for the first sub-tab, then switches by clicking a title's
 * text. page finds the OrderListFragment among main's fragments, then the current pager page by
 * the "f" plus position tag, and waits for rows or the empty layout; current returns that page's
 * list. Actions are checked either by a toast and a reloaded list, or by the next started Intent
 * through started.
 */
package com.calvafen.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.fragment.OrderListFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.OrderConfirmBody;
import com.calvafen.app.net.body.PayBody;
import com.calvafen.app.ui.ApplyInvoiceActivity;
import com.calvafen.app.ui.ConfirmOrderActivity;
import com.calvafen.app.ui.ContractManagerActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.OrderDetailsActivity;
import com.calvafen.app.ui.PaymentApplicationFormActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 29-36: the orders tab of MainActivity, its sub-tabs and each row's actions. */
public class OrderListTest extends OrdersBase {
    /**
     * Set by open or directly by a test; page and started read it.
     */
    private MainActivity main;

    /** Logs in, opens MainActivity's orders tab and the sub-tab titled title; returns its list once loaded. */
    private RecyclerView open(String title) {
        login();
        main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(2).performClick();
        // The default sub-tab must finish loading before another title is clicked.
        current(); // 全部订单 first
        click(main.getWindow().getDecorView(), title);
        return current();
    }

    /** The current sub-tab's fragment view once its first answer has been shown. */
    private View page() {
        // A one-element array lets the polling lambda hand the found view out.
        View[] out = new View[1];
        until(() -> {
            // The lookup is repeated on every poll, so after a sub-tab switch it follows the new
            // current page.
            ViewPager2 pager = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof OrderListFragment).findFirst().get().getView().findViewById(R.id.viewPager);
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            out[0] = f == null ? null : f.getView();
            return out[0] != null && (((RecyclerView) out[0].findViewById(R.id.recyclerView)).getChildCount() > 0
                    || out[0].findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        });
        return out[0];
    }

    private RecyclerView current() {
        return page().findViewById(R.id.recyclerView);
    }

    /** Waits until the list has been reloaded without the given order. */
    private void gone(RecyclerView list, String orderId) {
        until(() -> row(list, orderId) == null);
    }

    private Intent started(Class<?> type) {
        Intent next = nextStarted(main);
        // Consumes the next started Intent and fails unless it targets the given class.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listShowsEachOrderRowAndPagesOnWhileFewerThanTotal() {
        login();
        String newest = null;
        for (int i = 0; i < 7; i++) newest = submitOrder(); // 14 seeded + 7 = 21 orders, one more than a page
        RecyclerView list = open("全部订单");
        // The newest order must show its row, already approved and awaiting payment.
        View row = row(list, "订单编号：" + newest);
        // the next request approved it: to pay, with that status's buttons
        for (String t : new String[]{"挂牌", "订单总额  ¥14,550.00(含税-电汇)", "待付款", "工业硅 553", "块度10-100mm", "立即支付", "合同管理", "付款申请单"}) {
            assertTrue(t + " in " + texts(row), texts(row).stream().anyMatch(s -> s.contains(t)));
        }
        // The first page holds 20 of the 21 orders.
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) page().findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Load more must append exactly the one remaining order.
        until(() -> list.getAdapter().getItemCount() == 21);
        // Scrolling to the last position binds its row, so it can be found by text.
        list.scrollToPosition(20);
        until(() -> row(list, "订单编号：SO1010") != null);

        click(row(list, "订单编号：SO1010"), "工业硅 553");
        // Clicking the product name opens that order's details.
        assertEquals("SO1010", started(OrderDetailsActivity.class).getStringExtra("orderId"));
    }

    /** A failed load-more ends and asks for the same page again; a later page emptied meanwhile keeps the rows. */
    @Test
    public void failedOrEmptiedLoadMoreKeepsTheRows() {
        login();
        String last = null;
        for (int i = 0; i < 18; i++) last = submitOrder(); // 3 seeded + 18 = 21 to pay, one more than a page
        RecyclerView list = open("待付款");
        SmartRefreshLayout refresh = page().findViewById(R.id.smartRefreshLayout);
        loadMoreAfterAFailedOne(refresh, "/GetOrderList");
        // After the failed load-more, the retried page must be appended once, giving 21 rows.
        until(() -> list.getAdapter().getItemCount() == 21);

        assertTrue(refresh.autoRefresh());
        // The refresh goes back to the first page only, so 20 rows remain.
        until(() -> refresh.getState() == RefreshState.None && list.getAdapter().getItemCount() == 20);
        BaseBean paid = HttpClient.getApi().orderPay(new PayBody(last, "123456", 2)).blockingFirst(); // page 2 is now empty
        assertTrue(paid.Msg, paid.Success);
        assertTrue(refresh.autoLoadMore());
        until(() -> refresh.getState() == RefreshState.None);
        // Loading the now empty page must keep the list visible with its 20 rows.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** Recreated (e.g. on rotation), MainActivity's orders tab comes back with its pages. */
    @Test
    public void recreatedOrdersTabKeepsItsPages() {
        login();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(2).performClick();
        current();
        screen.recreate();
        main = screen.get();
        // The recreated tab must reload all 14 seeded orders.
        until(() -> current().getAdapter().getItemCount() == 14);
    }

    /** An order whose unit price has cents is read and listed with its cents. */
    @Test
    public void orderWithCentsInItsUnitPriceIsListed() {
        // This account's seed holds SO2001, whose unit price has cents.
        login("13800138001");
        main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(2).performClick();
        until(() -> row(current(), "订单编号：SO2001") != null);
        // The row must show the total with its cents, as 14,550.50.
        until(() -> texts(row(current(), "订单编号：SO2001")).contains("14,550.50"));
    }

    /** Rows are reused while 全部订单 scrolls: each keeps its own buttons, the main one readable. */
    @Test
    public void scrolledRowsShowTheirOwnButtonsInReadableColours() {
        login();
        HttpClient.getApi().Ugre(new OrderConfirmBody("SO1004")).blockingFirst(); // its button greyed
        RecyclerView list = open("全部订单");
        // Every main button except the greyed urge button must use this blue.
        int blue = RuntimeEnvironment.getApplication().getColor(R.color.color_blue_select);
        int bought = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = rowAt(list, i);
            TextView pay = r.findViewById(R.id.payTv);
            if (pay.getText().toString().equals("再次购买")) { // completed: 更多 too
                bought++;
                assertEquals(text(r, R.id.orderNoTv), View.VISIBLE, r.findViewById(R.id.more).getVisibility());
            }
            // The urge button is skipped because SO1004's was greyed by the call above.
            if (!pay.getText().toString().equals("催促发货")) assertEquals(text(r, R.id.orderNoTv), blue, pay.getCurrentTextColor());
        }
        // Six completed orders show 再次购买.
        assertEquals(6, bought);
    }

    @Test
    public void eachSubTabListsItsStatus() {
        // sub-tab -> (status, InStatus): the orders each one lists from the seed
        String[][] tabs = {{"待审核", "SO1001"}, {"待付款", "SO1002", "SO1003", "SO1014"}, {"待处理"}, {"待发货", "SO1004"},
                {"待收货", "SO1005"}, {"已完成", "SO1006", "SO1007", "SO1008", "SO1011", "SO1012", "SO1013"},
                {"未开票", "SO1006", "SO1012", "SO1013"}, {"已取消", "SO1009"}, {"全部订单", "SO1001"}};
        // The unfiltered sub-tab lists all 14 seeded orders.
        open("全部订单");
        assertEquals(14, current().getAdapter().getItemCount());
        for (String[] tab : tabs) {
            click(main.getWindow().getDecorView(), tab[0]);
            View page = page();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // An entry with no order ids expects that sub-tab's empty layout.
            if (tab.length == 1) {
                assertEquals(View.VISIBLE, page.findViewById(R.id.emptyRl).getVisibility());
                continue;
            }
            // The count for 全部订单 was already checked as 14, so only its first row is checked.
            if (!tab[0].equals("全部订单")) assertEquals(tab[0], tab.length - 1, list.getAdapter().getItemCount());
            assertTrue(tab[0], texts(list.getChildAt(0)).contains("订单编号：" + tab[1]));
        }
    }

    @Test
    public void myPageShortcutsOpenTheirSubTab() {
        login();
        main = launch(MainActivity.class);
        String[][] shortcuts = {{"dfhOrderLl", "SO1004"}, {"dshOrderLl", "SO1005"}, {"dfkOrderLl", "SO1002"}, {"dsheOrderLl", "SO1001"}};
        for (String[] s : shortcuts) {
            ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(4).performClick();
            until(() -> main.findViewById(R.id.dfhOrderLl) != null && main.findViewById(R.id.dfhOrderLl).isShown());
            // Each shortcut id is resolved by name, and its click must open the sub-tab whose
            // first row is the listed order.
            main.findViewById(main.getResources().getIdentifier(s[0], "id", main.getPackageName())).performClick();
            RecyclerView list = current();
            assertEquals(s[0], "订单编号：" + s[1], text(list.getChildAt(0), R.id.orderNoTv));
        }
    }

    @Test
    public void cancelAfterConfirmingRemovesTheOrderFromToReview() {
        RecyclerView list = open("待审核");
        click(row(list, "SO1001"), "取消订单");
        // The confirmation dialog must ask before anything is cancelled.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tipTitleTv);
        assertEquals("是否确认取消订单？", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.okTv).performClick();
        until(() -> toasted("取消成功"));
        // With SO1001 cancelled, 待审核 reloads empty, and 已取消 must then list it.
        until(() -> page().findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        click(main.getWindow().getDecorView(), "已取消");
        assertTrue(row(current(), "SO1001") != null);
    }

    @Test
    public void urgeShipmentOnceThenTheButtonIsGreyedOut() {
        RecyclerView list = open("待发货");
        click(row(list, "SO1004"), "催促发货");
        until(() -> toasted("已催促卖家尽快发货,请耐心等待"));
        // reloaded with UrgeUsable false: greyed out
        int grey = RuntimeEnvironment.getApplication().getColor(R.color.dddddd);
        // The list reloads after urging, and the button turns grey.
        until(() -> ((TextView) row(list, "SO1004").findViewById(R.id.payTv)).getCurrentTextColor() == grey);
    }

    @Test
    public void confirmReceiptMovesTheOrderOutOfToReceive() {
        RecyclerView list = open("待收货");
        click(row(list, "SO1005"), "确认收货");
        ShadowDialog.getLatestDialog().findViewById(R.id.okTv).performClick();
        until(() -> toasted("收货成功"));
        // After receipt is confirmed, SO1005 leaves 待收货, which then shows empty.
        until(() -> page().findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void buyAgainOpensTheConfirmationForThatOrder() {
        RecyclerView list = open("已完成");
        click(row(list, "SO1006"), "再次购买");
        // Waits for the Intent without consuming it; started then takes it and checks that the id
        // extra is SO1006.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("SO1006", started(ConfirmOrderActivity.class).getStringExtra("id"));
    }

    @Test
    public void contractButtonOpensContractsOfThatOrder() {
        RecyclerView list = open("待付款");
        click(row(list, "SO1002"), "合同管理");
        // The contract screen receives the order under the key "OrderId".
        assertEquals("SO1002", started(ContractManagerActivity.class).getStringExtra("OrderId"));
    }

    @Test
    public void moreOfAShippedOrderOffersOnlyTheContract() {
        RecyclerView list = open("待收货");
        click(row(list, "SO1005"), "更多");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For a shipped order the popup hides okTv, leaving only cancelTv, which opens the
        // contracts.
        assertEquals(View.GONE, pop.findViewById(R.id.okTv).getVisibility());
        pop.findViewById(R.id.cancelTv).performClick();
        assertEquals("SO1005", started(ContractManagerActivity.class).getStringExtra("OrderId"));
    }

    @Test
    public void paymentFormButtonOpensTheForm() {
        RecyclerView list = open("待付款");
        click(row(list, "SO1003"), "付款申请单");
        started(PaymentApplicationFormActivity.class);
        // Exactly one activity is started by the click.
        assertNull(nextStarted(main));
    }

    @Test
    public void applyForInvoiceOnlyForUninvoicedCompletedOrders() {
        RecyclerView list = open("已完成");
        // SO1007 is already invoiced, so its row has no 申请开票 button.
        assertFalse(texts(row(list, "SO1007")).contains("申请开票")); // invoiced already
        click(row(list, "SO1006"), "申请开票");
        Intent next = started(ApplyInvoiceActivity.class);
        assertEquals("SO1006", next.getStringExtra("orderId"));
        // A first application passes reopen as false; the default of true makes a missing extra
        // fail.
        assertFalse(next.getBooleanExtra("reopen", true));
    }
}
