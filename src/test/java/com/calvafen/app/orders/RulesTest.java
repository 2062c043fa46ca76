/*
 * Checks two layers of the order screens. First it gives OrderInfoHelper.getStatus a table of
 * order status and after-sale state pairs, and gives getInvoiceStatus each invoice index, then
 * compares the labels that come back. Then, for each order status case, it decodes a bean from
 * JSON and binds it into a fresh OrderFragmentAdapter row. It reads which action buttons are
 * visible and which listener methods a tap on each one calls, through a recording proxy.
 */
package com.calvafen.app.orders;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.OrderFragmentAdapter;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.utils.OrderInfoHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The rules the order jobs rest on: status texts and the buttons (and their actions) of each status. */
public class RulesTest extends OrdersBase {

    @Test
    public void statusTextsFollowStatusAndAfterSaleState() {
        // Each case is status, after-sale state and expected label. A state of 1 gives 售后成功 for
        // statuses 2, 99 and 150 but 已完成 for 101. Status 150 gives an empty label when the state
        // is -1, and a null status with state 0 also expects an empty label.
        Object[][] cases = {{"0", -1, "待审核"}, {"1", -1, "待付款"}, {"2", -1, "待发货"}, {"96", 5, "待发货"}, {"2", 1, "售后成功"},
                {"96", 2, "售后失败"}, {"2", 97, "退货退款"}, {"2", 96, "退款不退货"}, {"96", 0, "售后中"}, {"3", 0, "已发货"},
                {"4", -1, "发货中"}, {"99", -1, "订单取消"}, {"99", 1, "售后成功"}, {"89", -1, "取消审核"}, {"90", -1, "催促发货"},
                {"98", -1, "超时关闭"}, {"95", -1, "审核未通过"}, {"20", -1, "审核未通过"}, {"94", -1, "确认付款"}, {"101", 1, "已完成"},
                {"150", -1, ""}, {"150", 1, "售后成功"}, {null, 0, ""}};
        for (Object[] c : cases) {
            assertEquals(c[0] + "/" + c[1], c[2], OrderInfoHelper.getStatus((String) c[0], (Integer) c[1]));
        }
        // Index 4 is expected to give the same label as index 0.
        String[] invoice = {"待审核", "审核通过", "拒绝", "作废", "待审核"};
        for (int i = 0; i < invoice.length; i++) assertEquals(invoice[i], OrderInfoHelper.getInvoiceStatus(i));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void eachOrderStatusShowsItsButtonsAndEachButtonItsAction() {
        List<String> called = new ArrayList<>();
        OrderFragmentAdapter adapter = new OrderFragmentAdapter();
        // The proxy answers every listener call by adding the method's name to called, so a
        // button's action shows up as method names.
        adapter.setListener((OrderFragmentAdapter.OnActionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{OrderFragmentAdapter.OnActionListener.class}, (p, m, args) -> called.add(m.getName())));
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        // status, InvoiceStatus, UrgeUsable, then the shown buttons left to right with what a tap does
        String cancel = "取消订单=cancel", form = "付款申请单=applyList", contract = "合同管理=toContractManager", rebuy = "重新购买=againBuy";
        // In each expected entry, the part after = is the comma-joined list of listener methods
        // that one tap calls. An empty part, as for 催促发货 when UrgeUsable is false, means the tap
        // calls none. 更多 has no = because it is never tapped.
        String[][] cases = {{"0", "0", "true", cancel}, {"10", "0", "true", cancel}, {"15", "0", "true", cancel},
                {"1", "0", "true", form, contract, "立即支付=pay"}, {"2", "0", "true", form, contract, "催促发货=Usable"},
                {"2", "0", "false", form, contract, "催促发货="}, {"3", "0", "true", "更多", form, "确认收货=confirm"},
                {"101", "0", "true", "更多", "申请开票=applyInvoice", "再次购买=againBuy"}, {"101", "2", "true", "更多", "申请开票=applyInvoice", "再次购买=againBuy"},
                {"101", "3", "true", "更多", "申请开票=applyInvoice", "再次购买=againBuy"}, {"101", "1", "true", "更多", "再次购买=againBuy"},
                {"101", "4", "true", "更多", "再次购买=againBuy"}, {"115", "0", "true", form}, {"20", "0", "true", rebuy},
                {"89", "0", "true", rebuy}, {"95", "0", "true", rebuy}, {"98", "0", "true", rebuy}, {"99", "0", "true", rebuy},
                {"150", "0", "true", rebuy}};
        for (String[] c : cases) {
            OrderInfoBean.DataBean bean = new Gson().fromJson("{\"Id\":\"SO9\",\"SellType\":0,\"PaymentWay\":0,\"Items\":[],\"Status\":" + c[0]
                    + ",\"InvoiceStatus\":" + c[1] + ",\"UrgeUsable\":" + c[2] + "}", OrderInfoBean.DataBean.class);
            RecyclerView.ViewHolder holder = rows.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            // The data is set before the holder is bound, because the bind reads the adapter's
            // list.
            adapter.setData(List.of(bean), null);
            rows.bindViewHolder(holder, 0);
            List<String> shown = new ArrayList<>();
            // This id order gives the left-to-right order that the expected lists use.
            for (int id : new int[]{R.id.more, R.id.cancelTv, R.id.shTv, R.id.againPayTv, R.id.payTv}) {
                TextView b = holder.itemView.findViewById(id);
                if (b.getVisibility() != View.VISIBLE) continue;
                if (id == R.id.more) {
                    shown.add(b.getText().toString());
                    continue;
                }
                // Cleared for each button, so each entry holds only the calls made by its own tap.
                called.clear();
                b.performClick();
                shown.add(b.getText() + "=" + String.join(",", called));
            }
            assertEquals(String.join("/", c[0], c[1], c[2]), List.of(c).subList(3, c.length), shown);
        }
    }
}
