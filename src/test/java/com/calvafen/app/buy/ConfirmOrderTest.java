/*
 * Tests ConfirmOrderActivity started two ways: from the buy popup with a ConfirmOrderRequest, and
 * from "buy again" with an order id. open() logs in, lets a bare activity call start, launches
 * ConfirmOrderActivity with the recorded intent and waits for product rows. request() builds what
 * the popup sends; way 1 carries address a1 and way 0 none. The tests follow the address,
 * warehouse and settlement pickers, quantity edits and deletions, submission, and the refusal of a
 * delivery with no address.
 */
package com.calvafen.app.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.ConfirmOrderRequest;
import com.calvafen.app.net.body.EditAddressBody;
import com.calvafen.app.ui.ConfirmOrderActivity;
import com.calvafen.app.ui.GetWareHouseActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.TakeAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Jobs 23-28: the order confirmation from the popup and from "buy again", and its submission. */
public class ConfirmOrderTest extends BuySupport {

    /** The request the buy popup builds for s1 / 吨袋 / acceptance: 3 t of sku11 and 1 t of sku12. */
    static ConfirmOrderRequest request(int way) {
        ConfirmOrderRequest r = new ConfirmOrderRequest();
        r.categoryId = "cat1"; r.sellItemId = "s1"; r.packageId = "pk11"; r.paymentWay = 1; r.way = way;
        // way 1 shows as 卖家配送 and needs an address. way 0 shows a warehouse and carries no
        // address. warehouseId w1 is sent in both cases.
        r.customAddressId = way == 1 ? "a1" : null; r.warehouseId = "w1";
        r.items = new ArrayList<>();
        r.items.add(new ConfirmOrderRequest.ItemsDTO("sku11", 3));
        r.items.add(new ConfirmOrderRequest.ItemsDTO("sku12", 1));
        return r;
    }

    static ConfirmOrderActivity open(ConfirmOrderRequest r) {
        login();
        Activity host = launch(Activity.class);
        ConfirmOrderActivity.start(host, r);
        // start only records an intent on host. Passing it to launch gives ConfirmOrderActivity
        // the request as it would receive it in the app.
        ConfirmOrderActivity a = launch(ConfirmOrderActivity.class, nextStarted(host));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.productRecyclerView)).getChildCount() > 0);
        return a;
    }

    static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.productRecyclerView);
    }

    /** Taps a text in a DialogX dialog shown over the activity. */
    static void dialogTap(Activity a, String title, String button) {
        waitShown(a, title);
        // The dialog's views hang under the activity's decor view, so the tap searches there.
        // Idling then runs the button's handler.
        tap(a.getWindow().getDecorView(), button);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void loadFromProductShowsDeliveryRowsAndTotal() {
        ConfirmOrderActivity a = open(request(1));
        assertEquals("卖家配送", text(a, R.id.expressTipTv));
        assertEquals("张明", text(a, R.id.nameTv));
        assertEquals("浙江省杭州市西湖区文三路100号示例大厦3楼", text(a, R.id.detailsAddressTv));
        assertEquals("款到发货", text(a, R.id.paytype));
        // (14500 + 100 + 50) x 3 + (14200 + 100 + 50) x 1
        assertEquals("¥58,300.00", text(a, R.id.moneyTv));
        assertTrue(shows(a, "¥14,650.00"));
        // 43,950 = 14,650 x 3, the first row's total followed by its payment label.
        assertTrue(shows(a, "¥43,950.00  含税-承兑"));
    }

    @Test
    public void buyAgainLoadsTheOldOrder() {
        login();
        Activity host = launch(Activity.class);
        // Passing an order id instead of a request loads an earlier order's contents.
        ConfirmOrderActivity.start(host, "SO1003");
        ConfirmOrderActivity a = launch(ConfirmOrderActivity.class, nextStarted(host));
        waitFor(() -> rows(a).getChildCount() > 0);
        assertEquals("买家自提", text(a, R.id.expressTipTv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.warehouseRl).getVisibility());
        assertTrue(text(a, R.id.warehouseNameTv).endsWith("仓"));
        assertTrue(text(a, R.id.moneyTv).startsWith("¥"));

        a.findViewById(R.id.warehouseRl).performClick();
        GetWareHouseActivity pick = launch(GetWareHouseActivity.class, nextStarted(a));
        waitShown(pick, "宁波北仑仓");
        tap(pick.findViewById(R.id.rv_gwh), "宁波北仑仓");
        // A warehouse change resets the total to ¥0.00, so that is awaited before the name is
        // checked.
        waitFor(() -> "¥0.00".equals(text(a, R.id.moneyTv)));
        assertEquals("宁波北仑仓", text(a, R.id.warehouseNameTv));
    }

    @Test
    public void changeAddressRepricesAndResetsQuantities() {
        EditAddressBody body = new EditAddressBody();
        body.ProvinceId = "上海市"; body.CityId = "上海市"; body.AreaId = "浦东新区"; body.Street = "世纪大道100号";
        body.ReceiverName = "王五"; body.ReceiverPhone = "13600136000";
        login();
        assertTrue(HttpClient.getApi().saveCustAddress(body).blockingFirst().Success);
        ConfirmOrderActivity a = open(request(1));
        a.findViewById(R.id.selectAddressRl).performClick();
        Intent i = nextStarted(a);
        assertEquals(TakeAddressActivity.class.getName(), i.getComponent().getClassName());
        TakeAddressActivity pick = launch(TakeAddressActivity.class, i);
        waitShown(pick, "王五");
        tap(pick.findViewById(R.id.recyclerView), "王五");
        // Tapping an address finishes the picker at once, and ConfirmOrderActivity then reprices.
        assertTrue(pick.isFinishing());
        waitFor(() -> shows(a, "¥14,670.00"));
        assertEquals("上海市上海市浦东新区世纪大道100号", text(a, R.id.detailsAddressTv));
        assertEquals("0.0", text(rows(a).getChildAt(0), R.id.etPdNum));
        // Besides repricing with the 70 freight, the address change resets quantities to 0.0, so
        // the total is ¥0.00.
        assertEquals("¥0.00", text(a, R.id.moneyTv));
    }

    @Test
    public void changeWarehouseSearchesAgain() {
        ConfirmOrderActivity a = open(request(0));
        assertEquals("杭州滨江仓", text(a, R.id.warehouseNameTv));
        a.findViewById(R.id.warehouseRl).performClick();
        Intent i = nextStarted(a);
        assertEquals(GetWareHouseActivity.class.getName(), i.getComponent().getClassName());
        GetWareHouseActivity pick = launch(GetWareHouseActivity.class, i);
        waitShown(pick, "宁波北仑仓");
        tap(pick.findViewById(R.id.rv_gwh), "宁波北仑仓");
        assertEquals("宁波北仑仓", text(a, R.id.warehouseNameTv));
        waitFor(() -> "¥0.00".equals(text(a, R.id.moneyTv)));
        assertTrue(shows(a, "¥14,600.00"));
    }

    @Test
    public void chooseSettlementWay() {
        ConfirmOrderActivity a = open(request(1));
        a.findViewById(R.id.payTv).performClick();
        // The settlement list is a popup rather than an activity, and it may not be showing right
        // after the tap.
        waitFor(() -> popup() != null && popup().isShowing());
        View list = popup().getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> find(list, "信用额度") != null);
        tap(list, "信用额度");
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        assertEquals("信用额度", text(a, R.id.paytype));
    }

    @Test
    public void editQuantitiesAndDeleteRows() {
        ConfirmOrderActivity a = open(request(1));
        View first = rows(a).getChildAt(0);
        first.findViewById(R.id.tvPdAdd).performClick();
        assertEquals("4.0", text(first, R.id.etPdNum));
        // One + on the first row gives 4 x 14,650 + 1 x 14,350 = 58,600 + 14,350 = 72,950.
        assertEquals("¥72,950.00", text(a, R.id.moneyTv));
        first.findViewById(R.id.delete).performClick();
        dialogTap(a, "确认删除该商品吗？", "确认");
        waitFor(() -> rows(a).getChildCount() == 1);
        // With the first row gone, only the second row's 1 x 14,350 remains.
        assertEquals("¥14,350.00", text(a, R.id.moneyTv));
        rows(a).getChildAt(0).findViewById(R.id.delete).performClick();
        dialogTap(a, "确认删除该商品吗？", "确认");
        // Deleting the last row is refused with a toast, and one row stays.
        assertEquals("不能清空所有商品！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(a).getChildCount());
    }

    @Test
    public void submitShowsReviewDialogThenOpensOrders() {
        ConfirmOrderActivity a = open(request(1));
        a.findViewById(R.id.submitOrderBtn).performClick();
        dialogTap(a, "是否确认提交您的订单信息？", "确认");
        // The review dialog appears only once the submit request ends and loadDialog closes. Its
        // okTv opens MainActivity at position 0 and finishes this activity.
        waitFor(() -> !a.loadDialog.isShowing() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.okTv).performClick();
        Intent i = nextStarted(a);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("position", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deliveryWithoutAddressIsRefused() {
        ConfirmOrderRequest r = request(1);
        r.customAddressId = null;
        login();
        Activity host = launch(Activity.class);
        ConfirmOrderActivity.start(host, r);
        ConfirmOrderActivity a = launch(ConfirmOrderActivity.class, nextStarted(host));
        waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // A delivery without an address is refused with a toast before any order loads, so no
        // adapter is ever set.
        assertNull(rows(a).getAdapter());
        // with no order loaded, submit does nothing
        a.findViewById(R.id.submitOrderBtn).performClick();
        assertFalse(shows(a, "是否确认提交您的订单信息？"));
    }
}
