/*
 * Checks OrderDetailsActivity for seeded orders: shown fields and times, the payment countdown,
 * per-status action buttons, and applying for an after-sale through ApplyAfterSalesActivity.
 * details launches the screen and waits until idTv shows the requested id, which marks the detail
 * answer as shown. buttons collects the visible labels of the three action views in their fixed
 * order, so each status is checked as an ordered list. State changes are made through HttpClient,
 * and the screen is then reloaded or reopened to observe them.
 */
package com.calvafen.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.ApplyServerOrderBody;
import com.calvafen.app.net.body.PayBody;
import com.calvafen.app.net.response.ApplySaleBean;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.ui.ApplyAfterSalesActivity;
import com.calvafen.app.ui.OrderDetailsActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 37 (order details) and job 49 (applying for an after-sale from them). */
public class OrderDetailsTest extends OrdersBase {

    private static OrderDetailsActivity details(String orderId) {
        OrderDetailsActivity a = launch(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId));
        // getText returns a CharSequence, so contentEquals compares it with the id without
        // converting it first.
        until(() -> orderId.contentEquals(((TextView) a.findViewById(R.id.idTv)).getText()));
        return a;
    }

    private static List<String> buttons(OrderDetailsActivity a) {
        List<String> out = new ArrayList<>();
        // Hidden buttons are skipped, so an order with one action gives a one-element list.
        for (int id : new int[]{R.id.oneTv, R.id.twoTv, R.id.threeTv}) {
            if (a.findViewById(id).getVisibility() == View.VISIBLE) out.add(text(a, id));
        }
        return out;
    }

    @Test
    public void unpaidOrderShowsCountdownDeadlineTimesAndAddress() {
        login();
        OrderDetailsActivity a = details("SO1002");
        assertEquals("挂牌商品", text(a, R.id.typeTv));
        assertEquals("待付款", text(a, R.id.stateTv));
        assertEquals("2024-06-09 09:30:00", text(a, R.id.createOrderTimeTv));
        assertEquals("2024-06-09 11:00:00", text(a, R.id.auditOrderTimeTv));
        assertEquals(View.GONE, a.findViewById(R.id.fahuo).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sendGoodsRl).getVisibility());
        // the payment row turns into the deadline, 48 hours after approval
        assertEquals("支付有效期", text(a, R.id.jie));
        assertTrue(text(a, R.id.outTimeTv).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        String first = text(a, R.id.details2Tv);
        // Depending on whether a second has already ticked, the first reading is the full 48 hours
        // or one second less.
        assertTrue(first, first.matches("01天23时59分\\d\\d秒|02天00时00分00秒"));
        // Advancing the main looper's clock by 3 seconds lets the countdown tick. Its fixed-width,
        // zero-padded fields make string order follow time order, so the later text compares
        // smaller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text(a, R.id.details2Tv).compareTo(first) < 0);
        assertEquals("卖家配送", text(a, R.id.expressTv));
        assertEquals("张明", text(a, R.id.nameTv));
        assertEquals("浙江省杭州市西湖区文三路100号示例大厦3楼", text(a, R.id.addressTv));
        assertEquals("¥216,750.00(含税-电汇)", text(a, R.id.countMoneyTv));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.productRecyclerView)).getAdapter().getItemCount());
        assertEquals(List.of("合同管理", "付款申请单", "立即支付"), buttons(a));
    }

    @Test
    public void reloadAfterPayingElsewhereShowsThePaidOrder() {
        login();
        // A controller is used so that pause and resume can be driven on the same screen.
        ActivityController<OrderDetailsActivity> c = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderId", "SO1002")).setup();
        OrderDetailsActivity a = c.get();
        until(() -> "待付款".equals(text(a, R.id.stateTv)));
        // Pays through the API directly, so the open screen is left unaware until it reloads.
        assertTrue(HttpClient.getApi().orderPay(new PayBody("SO1002", "123456", 2)).blockingFirst().Success);
        // The pause and resume cycle makes the screen reload, and the state then leaves 待付款.
        c.pause().resume();
        until(() -> !"待付款".equals(text(a, R.id.stateTv)));
        // Two more seconds pass so that any leftover tick would show; the empty countdown text
        // proves it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the countdown has stopped and the payment-time row shows the payment time again
        assertEquals("", text(a, R.id.details2Tv));
        assertEquals("", text(a, R.id.jie));
        assertEquals(View.GONE, a.findViewById(R.id.outTimeTv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.payOrderTimeTv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.zhifu).getVisibility());
    }

    @Test
    public void pickupOrderShowsTheWarehouse() {
        login();
        OrderDetailsActivity a = details("SO1003");
        assertEquals("买家自提", text(a, R.id.expressTv));
        assertEquals("提货信息", text(a, R.id.goodMsgTv));
        assertTrue(text(a, R.id.addressTv), text(a, R.id.addressTv).length() > 3);
        assertEquals("¥154,200.00(含税-承兑)", text(a, R.id.countMoneyTv));
    }

    @Test
    public void eachStatusShowsItsButtons() {
        login();
        // Each case is the order id followed by its expected buttons in display order.
        String[][] cases = {{"SO1001", "取消订单"}, {"SO1004", "合同管理", "付款申请单"}, {"SO1005", "合同管理", "付款申请单", "确认收货"},
                {"SO1006", "合同管理", "付款申请单", "申请售后"}, {"SO1007", "申请售后"}, {"SO1012", "再次购买"},
                {"SO1013", "合同管理", "付款申请单", "再次购买"}, {"SO1009", "重新购买"}, {"SO1010", "重新购买"}};
        for (String[] c : cases) {
            // subList(1, ...) drops the id, which serves as the assertion message.
            assertEquals(c[0], List.of(c).subList(1, c.length), buttons(details(c[0])));
        }
        // refused: the reason follows the status text
        OrderDetailsActivity a = details("SO1010");
        // For a refused order the state view is hidden, and detailsTv joins the status with the
        // refusal reason.
        assertEquals(View.GONE, a.findViewById(R.id.stateTv).getVisibility());
        assertEquals("审核未通过 特卖库存已售罄", text(a, R.id.detailsTv));
        // shipped: the shipping block and its times show
        a = details("SO1005");
        // A shipped order shows the shipping block with its delivery time.
        assertEquals(View.VISIBLE, a.findViewById(R.id.sendGoodsRl).getVisibility());
        assertEquals("2024-05-22 08:00:00", text(a, R.id.deliveryTimeTv));
    }

    @Test
    public void applyForAfterSaleFromACompletedOrder() {
        login();
        // A one-element array lets the callback set the flag from inside the anonymous class.
        boolean[] cached = new boolean[1];
        UserInfoUtil.getInstance().getUserInfo(true, new UserInfoUtil.ILoadUserInfoCallback() {
            public void start() { }
            public void success(PersonDataBean data) { cached[0] = true; }
            public void fail(String code, String msg) { }
        });
        // Waits until both the callback has run and the cache holds the user info before the
        // after-sale flow opens.
        until(() -> cached[0] && CacheUtil.getInstance().getUserInfo() != null);

        OrderDetailsActivity a = details("SO1006");
        click(a.getWindow().getDecorView(), "申请售后");
        Intent next = nextStarted(a);
        assertEquals(ApplyAfterSalesActivity.class.getName(), next.getComponent().getClassName());
        ApplyAfterSalesActivity apply = launch(ApplyAfterSalesActivity.class, next);
        // Clicks again on each poll until a dialog with okBtn is showing, so the test does not
        // depend on when the reason list can open.
        until(() -> {
            apply.findViewById(R.id.tvReasonsRefund).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null;
        });
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.recyclerView);
        until(() -> row(list, "数量短少") != null);
        // The reason row is clicked by its own label to select it before OK.
        click(row(list, "数量短少"), "数量短少");
        reasons.findViewById(R.id.okBtn).performClick();
        assertEquals("数量短少", text(apply, R.id.tvReasonsRefund));
        ((EditText) apply.findViewById(R.id.explainEt)).setText("少了半吨");
        apply.findViewById(R.id.subBtn).performClick();
        // A successful submit shows the toast and finishes the screen.
        until(() -> toasted("提交成功") && apply.isFinishing());

        ApplySaleBean list2 = HttpClient.getApi().getCurrentUserAfterOrders(new ApplyServerOrderBody(1)).blockingFirst();
        // The new application is listed first, for SO1006, with Status 0.
        assertEquals("SO1006", list2.Data.get(0).OrderId);
        assertEquals(0, list2.Data.get(0).Status);
        // the order now has an open after-sale: no second application
        assertEquals(List.of("再次购买"), buttons(details("SO1006")));
    }
}
