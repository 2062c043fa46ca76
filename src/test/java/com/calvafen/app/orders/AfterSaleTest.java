/*
 * Robolectric tests of the after-sale flow. The list opens from the my page, appends a next page
 * and starts the details screen. The details screen shows an application and revokes it. The
 * negotiation history pages and survives a restore. Leaving a message returns a result to the
 * history. The details and history helpers chain the screens the way the app starts them: they
 * click, take the started intent and launch the next activity with it. Some tests seed data
 * through serverData or the API first. The restore tests clear a static mData field by reflection,
 * so the relaunched screen has only its intent to work from.
 */
package com.calvafen.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.AfterHistoryBody;
import com.calvafen.app.net.body.AfterLeaveMessageBody;
import com.calvafen.app.ui.AfterSaleDetailsActivity;
import com.calvafen.app.ui.LeavingMessageActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.NegotiationHistoryActivity;
import com.calvafen.app.ui.RefundAfterSaleActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;


/** Jobs 45-48: after-sale list, details and revoke, negotiation history, leaving a message. */
public class AfterSaleTest extends OrdersBase {

    /**
     * The wait ends once orderIdTv shows the id, that is, once the details have loaded.
     */
    private static AfterSaleDetailsActivity details(String orderId) {
        AfterSaleDetailsActivity a = launch(AfterSaleDetailsActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("title", "工业硅 441"));
        until(() -> text(a, R.id.orderIdTv).equals(orderId));
        return a;
    }

    /** The history screen as the details screen's history row opens it, once its rows show. */
    private static NegotiationHistoryActivity history(String orderId, int rows) {
        // History is reached through the details screen's row, so its intent carries what that
        // screen passes on.
        AfterSaleDetailsActivity d = details(orderId);
        d.findViewById(R.id.historyRl).performClick();
        NegotiationHistoryActivity h = launch(NegotiationHistoryActivity.class, nextStarted(d));
        RecyclerView list = h.findViewById(R.id.recyclerView);
        // The number of laid-out child views, not the adapter count, must reach rows.
        until(() -> list.getChildCount() == rows);
        return h;
    }

    @Test
    public void myPageEntryListsAfterSalesAndOpensTheirDetails() {
        login();
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(4).performClick();
        // The my page's entry exists only once that tab's content is in place.
        until(() -> main.findViewById(R.id.shOrderLl) != null);
        main.findViewById(R.id.shOrderLl).performClick();
        RefundAfterSaleActivity a = launch(RefundAfterSaleActivity.class, nextStarted(main));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        until(() -> list.getChildCount() == 2);
        // row finds the list row that shows the given text.
        View open = row(list, "售后编号：AS1");
        for (String t : new String[]{"处理中", "工业硅 441", "x5.0", "退款金额：¥76,750.00"}) {
            assertTrue(t, texts(open).contains(t));
        }
        assertTrue(texts(row(list, "售后编号：AS2")).contains("退款完成"));
        click(open, "查看详情");
        Intent next = nextStarted(a);
        assertEquals(AfterSaleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the order id SO1012 of the after-sale AS1, not the after-sale id.
        assertEquals("SO1012", next.getStringExtra("orderId"));
        assertEquals("工业硅 441", next.getStringExtra("title"));
    }

    @Test
    public void afterSaleListAppendsItsNextPage() throws Exception {
        // The server's data is changed in place before login, so the list's first load already
        // sees the extra entries.
        JsonArray sales = serverData().getAsJsonArray("afterSales");
        for (int i = 0; i < 19; i++) { // 21 after-sales of the buyer, one more than a page
            // deepCopy gives each entry its own object, and each one gets a distinct AfterOrderId
            // from AS90 to AS918.
            JsonObject copy = sales.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("AfterOrderId", "AS9" + i);
            sales.add(copy);
        }
        login();
        RefundAfterSaleActivity a = launch(RefundAfterSaleActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first page stops at 20 of the 21.
        until(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
        // The failing request is the after-orders endpoint. The next load-more must fetch the same
        // page again.
        loadMoreAfterAFailedOne(refresh, "/GetCurrentUserAfterOrders");
        until(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void detailsShowTheApplicationAndRevokeClosesIt() {
        login();
        // SO1012 is the in-process after-sale.
        AfterSaleDetailsActivity a = details("SO1012");
        assertEquals(View.VISIBLE, a.findViewById(R.id.status0Ll).getVisibility());
        assertEquals("AS1", text(a, R.id.afterOrderTv));
        assertEquals("工业硅 441", text(a, R.id.nameTv));
        assertEquals("2024-03-20 09:00:00", text(a, R.id.applyTimeTv)); // the application, last of the history
        assertEquals("质量问题", text(a, R.id.reasonTv));
        assertEquals("退款金额：¥76,750.00", text(a, R.id.moneyTv));
        assertNull(a.findViewById(R.id.revokeBtn).getBackgroundTintList()); // the layout's grey, untinted
        a.findViewById(R.id.revokeBtn).performClick();
        // The revoke's answer shows as a toast, then the details reload.
        until(() -> toasted("撤销成功"));
        until(() -> a.findViewById(R.id.status3Ll).getVisibility() == View.VISIBLE);
        // INVISIBLE, not GONE: the button stops showing but keeps its space.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.revokeBtn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.status0Ll).getVisibility()); // the reload leaves one panel

        // a refunded one: its time shows and the bottom bar goes
        AfterSaleDetailsActivity done = details("SO1013");
        assertEquals("退款成功时间：2024-03-10 10:00:00", text(done, R.id.successTipTv));
        assertEquals(View.GONE, done.findViewById(R.id.bottomRl).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.status1Ll).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.status0Ll).getVisibility());
    }

    @Test
    public void negotiationHistoryShowsSellerAndBuyerEntries() {
        login();
        // Two entries: the buyer's application and the seller's reply.
        NegotiationHistoryActivity h = history("SO1012", 2);
        RecyclerView list = h.findViewById(R.id.recyclerView);
        // Rows are found by their time, because the order of the two rows is not checked.
        View seller = row(list, "2024-03-20 15:00:00");
        assertEquals("卖家", text(seller, R.id.operatorTv));
        // The reply reaches the WebView as raw HTML through loadDataWithBaseURL.
        assertEquals("<p>已收到，正在核实。</p>", shadowOf((WebView) seller.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals("买家", text(row(list, "2024-03-20 09:00:00"), R.id.operatorTv));
        // The bottom bar shows for the in-process after-sale.
        assertEquals(View.VISIBLE, h.findViewById(R.id.bottomRl).getVisibility());

        assertEquals(View.GONE, history("SO1013", 2).findViewById(R.id.bottomRl).getVisibility()); // refunded
    }

    @Test
    public void historyLoadsAFailedPageAgainAndSurvivesARestore() throws Exception {
        login();
        // Messages added straight through the API bring AS1's history to 2 + 19 = 21 entries, one
        // more than a page.
        for (int i = 0; i < 19; i++) {
            // Each call must succeed, or the counts below would be wrong.
            assertTrue(HttpClient.getApi().submitAfterLeaveMessage(new AfterLeaveMessageBody("AS1", "留言" + i, "买家")).blockingFirst().Success);
        }
        AfterSaleDetailsActivity d = details("SO1012");
        d.findViewById(R.id.historyRl).performClick();
        Intent intent = nextStarted(d);
        NegotiationHistoryActivity h = launch(NegotiationHistoryActivity.class, intent);
        RecyclerView list = h.findViewById(R.id.recyclerView);
        // The adapter count is used here because only the rows fitting on screen become child
        // views.
        until(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = h.findViewById(R.id.smartRefreshLayout);
        loadMoreAfterAFailedOne(refresh, "/GetAfterHistory");
        until(() -> list.getAdapter().getItemCount() == 21);

        // the system restores the screen in a new process, where what start() kept is gone
        Field detail = NegotiationHistoryActivity.class.getDeclaredField("mData");
        // mData is private, so reflection must open it first.
        detail.setAccessible(true);
        // The null receiver works only because mData is static. Clearing it leaves just the
        // intent.
        detail.set(null, null);
        NegotiationHistoryActivity restored = launch(NegotiationHistoryActivity.class, intent);
        // The restored screen rebuilds its first page from the intent alone.
        until(() -> ((RecyclerView) restored.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 20);
    }

    @Test
    public void leavingAMessageAddsItToTheHistory() {
        login();
        NegotiationHistoryActivity h = history("SO1012", 2);
        // The history screen starts the message screen for a result.
        h.findViewById(R.id.submitBtn).performClick();
        // The intent is captured as it was sent, so the result can later be delivered against it.
        ShadowActivity.IntentForResult sent = shadowOf(h).getNextStartedActivityForResult();
        LeavingMessageActivity m = launch(LeavingMessageActivity.class, sent.intent);
        ((EditText) m.findViewById(R.id.messageEt)).setText("请尽快处理");
        m.findViewById(R.id.submitBtn).performClick();
        // The screen must both confirm the send and close itself.
        until(() -> toasted("留言成功") && m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        // Delivering the result to the history screen makes it reload and pick up the new entry.
        shadowOf(h).receiveResult(sent.intent, Activity.RESULT_OK, null);
        RecyclerView list = h.findViewById(R.id.recyclerView);
        // Three rows: the two earlier entries and the new message.
        until(() -> list.getChildCount() == 3);
        // The newest entry is the top row.
        assertEquals("请尽快处理", shadowOf((WebView) list.getChildAt(0).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void messageFromARestoredScreenIsSent() throws Exception {
        login();
        NegotiationHistoryActivity h = history("SO1012", 2);
        h.findViewById(R.id.submitBtn).performClick();
        Intent kept = shadowOf(h).getNextStartedActivityForResult().intent;
        // As with the history screen, the static mData is cleared so only the intent survives.
        Field stored = LeavingMessageActivity.class.getDeclaredField("mData");
        stored.setAccessible(true);
        stored.set(null, null); // the new process holds nothing of the old one but the intent
        // The send must work from what the intent carries.
        LeavingMessageActivity m = launch(LeavingMessageActivity.class, kept);
        ((EditText) m.findViewById(R.id.messageEt)).setText("请尽快处理");
        m.findViewById(R.id.submitBtn).performClick();
        until(() -> toasted("留言成功") && m.isFinishing());
    }

    @Test
    public void anEmptyMessageIsRefused() {
        login();
        NegotiationHistoryActivity h = history("SO1012", 2);
        h.findViewById(R.id.submitBtn).performClick();
        LeavingMessageActivity m = launch(LeavingMessageActivity.class, shadowOf(h).getNextStartedActivityForResult().intent);
        // The submit is tapped with the message field still empty.
        m.findViewById(R.id.submitBtn).performClick();
        until(() -> toasted("请输入留言内容"));
        // The screen stays open, so the message can still be written.
        assertFalse(m.isFinishing());
        // The history is read straight through the API. It still has its two entries, so nothing
        // was sent.
        assertEquals(2, HttpClient.getApi().getAfterHistory(new AfterHistoryBody(1, "AS1")).blockingFirst().Data.size());
    }
}
