/*
 * Checks the quantity rules of ProductNumAdapter (buy popup) and ProductsInfoAdapter (order
 * confirmation). list() hosts each adapter in a bare RecyclerView, type() types into etPdNum and
 * press() presses tvPdAdd or tvPdCut. type() runs a blur action after setText so the adapter
 * applies its rules, then returns what the row shows. Other tests place a large acceptance order
 * over the API to see how PayActivity picks its payMode, and pin DateUtil and NumberUtil formats.
 */
package com.calvafen.app.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.ProductNumAdapter;
import com.calvafen.app.adapter.ProductsInfoAdapter;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.ConfirmOrderRequest;
import com.calvafen.app.net.body.CreateOrderBody;
import com.calvafen.app.net.response.ConfirmOrderResponse;
import com.calvafen.app.net.response.SkuListBean;
import com.calvafen.app.ui.PayActivity;
import com.calvafen.app.ui.PaymentSuccessfulActivity;
import com.calvafen.app.utils.DateUtil;
import com.calvafen.app.utils.NumberUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the buy and pay jobs rest on: quantity steps and stock, payMode, date and money formats. */
public class BuyRulesTest extends BuySupport {

    /**
     * Only stock is set. A stock of 0 leaves quantities uncapped, as row 1 of the popup test
     * shows.
     */
    static SkuListBean.DataDTO.SkusDTO sku(double stock) {
        SkuListBean.DataDTO.SkusDTO s = new SkuListBean.DataDTO.SkusDTO();
        s.stock = stock;
        return s;
    }

    static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        Activity host = launch(Activity.class);
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        // Idling the main looper lets the RecyclerView lay out, so getChildAt finds rows straight
        // after.
        shadowIdle();
        return rv;
    }

    static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The blur action decides how the typed text is applied: removeFocus snaps it, while pressing
     * a button steps from it. The returned text is read after that action.
     */
    static String type(RecyclerView rv, int row, String text, Runnable blur) {
        EditText et = rv.getChildAt(row).findViewById(R.id.etPdNum);
        et.setText(text);
        blur.run();
        return et.getText().toString();
    }

    /**
     * The quantity is read back from the row after the click, so the result is what the row now
     * shows.
     */
    static String press(RecyclerView rv, int row, int button) {
        rv.getChildAt(row).findViewById(button).performClick();
        return ((TextView) rv.getChildAt(row).findViewById(R.id.etPdNum)).getText().toString();
    }

    @Test
    public void popupQuantitiesSnapToStepAndStock() {
        SkuListBean.DataDTO data = new SkuListBean.DataDTO();
        data.step = 0.5;
        data.skus = Arrays.asList(sku(2.2), sku(0));
        ProductNumAdapter adapter = new ProductNumAdapter();
        adapter.setData(data);
        RecyclerView rv = list(adapter);
        // With step 0.5 and stock 2.2, 1.3 snaps down to 1.0. 3.7 is capped to 2.0, the largest
        // step multiple within 2.2. Empty text becomes 0.
        assertEquals("1.0", type(rv, 0, "1.3", adapter::removeFocus));
        assertEquals("2.0", type(rv, 0, "3.7", adapter::removeFocus));
        assertEquals("0", type(rv, 0, "", adapter::removeFocus));
        assertEquals(0, data.skus.get(0).etPdNum, 0);
        assertEquals("0.3", type(rv, 0, "0.3", () -> press(rv, 0, R.id.tvPdCut))); // below one step: "-" leaves it
        assertEquals(0, data.skus.get(0).etPdNum, 0);
        // 1.5 minus one step is 1.0. Then + gives 1.5 and 2.0, and stays at 2.0 because 2.5 would
        // pass stock 2.2.
        assertEquals("1.0", type(rv, 0, "1.5", () -> press(rv, 0, R.id.tvPdCut)));
        assertEquals("1.5", press(rv, 0, R.id.tvPdAdd));
        assertEquals("2.0", press(rv, 0, R.id.tvPdAdd));
        assertEquals("2.0", press(rv, 0, R.id.tvPdAdd));
        assertEquals(2.0, data.skus.get(0).etPdNum, 0);
        // no stock: no cap, typing and "+" snap to step
        assertEquals("7.5", type(rv, 1, "7.75", adapter::removeFocus));
        assertEquals("8.0", press(rv, 1, R.id.tvPdAdd));
        assertEquals("3.0", type(rv, 1, "3", adapter::removeFocus));
        assertEquals("1000.0", type(rv, 1, "1000.25", adapter::removeFocus));
        assertEquals(1000, data.skus.get(1).etPdNum, 0);
        // A lone "." counts as 0, so + gives 0 + 0.5.
        assertEquals("0.5", type(rv, 1, ".", () -> press(rv, 1, R.id.tvPdAdd)));
        data.step = 0.1; // tenths are whole steps
        assertEquals("0.3", type(rv, 1, "0.3", adapter::removeFocus));
        // 0.4 minus one step of 0.1 gives 0.3, kept in tenths.
        assertEquals("0.3", type(rv, 1, "0.4", () -> press(rv, 1, R.id.tvPdCut)));
    }

    /** Rows reused while the list scrolls leave alone the quantities of the rows they showed before. */
    @Test
    public void scrolledRowsKeepTheOtherRowsQuantities() {
        SkuListBean.DataDTO data = new SkuListBean.DataDTO();
        data.step = 1;
        data.skus = new ArrayList<>();
        ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO info = new ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO();
        ArrayList<ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO> rows = new ArrayList<>();
        // Each of the 40 rows holds its own index as quantity, in both the popup data and the
        // confirm rows. A reused view writing its old value into another row would break the
        // match.
        for (int i = 0; i < 40; i++) {
            data.skus.add(sku(100));
            data.skus.get(i).etPdNum = i;
            rows.add(new ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO());
            rows.get(i).stock = 100;
            rows.get(i).number = i;
        }
        ProductNumAdapter popup = new ProductNumAdapter();
        popup.setData(data);
        ProductsInfoAdapter confirm = new ProductsInfoAdapter(info);
        confirm.setListener(new ProductsInfoAdapter.onClickListener() {
            @Override
            public void onDelete(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO bean) {
            }

            @Override
            public void onPrice() {
            }
        });
        confirm.setData(rows, data);
        list(popup).scrollBy(0, 100000); // row by row: off-screen rows go to the pool, new ones come from it
        list(confirm).scrollBy(0, 100000);
        // Blurring after the scroll is where a view rebound to a new row could write back a stale
        // value. The loop then checks that every row still holds its index.
        popup.removeFocus();
        confirm.removeFocus();
        for (int i = 0; i < 40; i++) {
            assertEquals(i, data.skus.get(i).etPdNum, 0);
            assertEquals(i, rows.get(i).number, 0);
        }
    }

    @Test
    public void confirmRowsSnapToStepAndPriceTheRow() {
        ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO info = new ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO();
        info.paymentWayStr = "含税-电汇";
        ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO row = new ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO();
        row.unitPrice = 100;
        row.stock = 4.2;
        SkuListBean.DataDTO data = new SkuListBean.DataDTO();
        data.step = 0.5;
        ProductsInfoAdapter adapter = new ProductsInfoAdapter(info);
        int[] prices = {0};
        adapter.setListener(new ProductsInfoAdapter.onClickListener() {
            @Override
            public void onDelete(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO bean) {
            }

            @Override
            public void onPrice() {
                prices[0]++;
            }
        });
        adapter.setData(new ArrayList<>(Arrays.asList(row)), data);
        RecyclerView rv = list(adapter);
        // Step 0.5 snaps 2.7 down to 2.5, and totalPrice becomes 2.5 x 100 = 250.
        assertEquals("2.5", type(rv, 0, "2.7", adapter::removeFocus));
        assertEquals(250, row.totalPrice, 0);
        // 9.9 is capped to 4.0, the last step multiple under stock 4.2.
        assertEquals("4.0", type(rv, 0, "9.9", adapter::removeFocus));
        assertEquals("4.0", type(rv, 0, "4.3", adapter::removeFocus)); // over stock, snapped below it
        assertEquals("0.5", type(rv, 0, ".", () -> press(rv, 0, R.id.tvPdAdd)));
        // "." with + steps up to 0.5, but with - it is left as typed, since there is nothing to
        // cut.
        assertEquals(".", type(rv, 0, ".", () -> press(rv, 0, R.id.tvPdCut)));
        assertEquals("0", type(rv, 0, "", adapter::removeFocus));
        assertEquals(0, row.totalPrice, 0);
        assertEquals("4.0", type(rv, 0, "4.0", adapter::removeFocus));
        // 4.0 + 0.5 = 4.5 would pass stock 4.2, so + leaves 4.0. Then - gives 3.5 and a total of
        // 3.5 x 100 = 350.
        assertEquals("4.0", press(rv, 0, R.id.tvPdAdd));
        assertEquals("3.5", press(rv, 0, R.id.tvPdCut));
        assertEquals(350, row.totalPrice, 0);
        // priceTv shows the row total followed by paymentWayStr, with its spacing kept exactly.
        assertEquals("¥350.00  含税-电汇 ", ((TextView) rv.getChildAt(0).findViewById(R.id.priceTv)).getText().toString());
    }

    /** An acceptance order of 30 t (439,500 yuan) above the acceptance balance of 300,000. */
    static String bigAcceptanceOrder() {
        login();
        // The order is confirmed first because createOrder needs the orderHash, category, address,
        // package and sell type from the confirm response. At 14,650 per ton, 30 x 14,650 =
        // 439,500.
        ConfirmOrderRequest r = ConfirmOrderTest.request(1);
        r.items = new ArrayList<>(Arrays.asList(new ConfirmOrderRequest.ItemsDTO("sku11", 30)));
        ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO b = HttpClient.getApi().ConfirmOrder(r).blockingFirst().data.baseOrderInfo;
        CreateOrderBody c = new CreateOrderBody();
        // way and settlementWay are set by hand, not copied from the response.
        c.categoryId = b.categoryId; c.customAddressId = b.customAddressId; c.paymentWay = b.paymentWay; c.way = 1;
        c.sellType = b.sellType; c.settlementWay = 1; c.orderHash = b.orderHash; c.packageId = b.packageId;
        c.items = new ArrayList<>(Arrays.asList(new CreateOrderBody.ItemsDTO("sku11", 30)));
        return HttpClient.getApi().createOrder(c).blockingFirst().Data.OrderId;
    }

    @Test
    public void payModeFollowsTheSelectedBalances() {
        String id = bigAcceptanceOrder();
        PayActivity a = PayTest.open(id);
        // dhLl being visible means the wire balance can be added to the payment for this order.
        assertEquals(View.VISIBLE, a.findViewById(R.id.dhLl).getVisibility());
        // acceptance alone (payMode 4) is short
        Dialog fail = PayTest.pay(a, "123456");
        assertEquals("承兑余额不足，请先充值", ((TextView) fail.findViewById(R.id.errTv)).getText().toString());
        fail.findViewById(R.id.cancelTv).performClick();
        fail.dismiss();
        // The failure dialog is closed and any started intent is drained, so the check after the
        // second payment reads only its own intent.
        nextStarted(a);
        // acceptance and wire together (payMode 50) cover it
        a.findViewById(R.id.dhSelect).performClick();
        PayTest.pay(a, "123456");
        assertEquals(PaymentSuccessfulActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void dateAndNumberFormats() {
        // 90061 = 86400 + 3600 + 60 + 1, which is 1 day, 1 hour, 1 minute and 1 second, each shown
        // as two digits.
        assertEquals("01天01时01分01秒", DateUtil.timeConversion(90061));
        assertEquals("02天00时00分00秒", DateUtil.timeConversion(172800));
        // 7259 = 7200 + 59, which is 2 hours, 0 minutes and 59 seconds.
        assertEquals("00天02时00分59秒", DateUtil.timeConversion(7259));
        assertEquals("00天00时00分59秒", DateUtil.timeConversion(59));
        // Timestamps count seconds: an hour, a minute and a second later adds 3661. A string with
        // "T" does not parse and gives null.
        assertEquals(Long.valueOf(DateUtil.getStringTimestamp("2024-06-01 00:00:00") + 3661), DateUtil.getStringTimestamp("2024-06-01 01:01:01"));
        assertNull(DateUtil.getStringTimestamp("2024-06-01T00:00:00"));
        // balanceFormat groups thousands and keeps two decimals, so 1234567.891 becomes
        // 1,234,567.89.
        assertEquals("1,234,567.89", NumberUtil.balanceFormat(1234567.891));
        assertEquals("0.50", NumberUtil.balanceFormat(0.5));
        // formatTime takes milliseconds: 3725000 ms = 3725 s = 1 h 2 min 5 s. Only the seconds are
        // padded.
        assertEquals("1时2分05秒", NumberUtil.formatTime(3725000));
        // getIntString drops the fraction toward zero, so -1.9 gives -1.
        assertEquals("-1", NumberUtil.getIntString(-1.9));
    }
}
