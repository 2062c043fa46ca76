/*
 * Drives the invoice manager's four tabs, the invoice details screen and the application screen
 * under Robolectric, and checks what they show against the server reached through HttpClient.
 * Static helpers read server state directly, or seed it with an extra mail address, so a test can
 * check the effect of a UI action without going back through the UI. manager opens the manager
 * from the My page with a logged-in user and selects a tab. list then returns that tab fragment's
 * RecyclerView once it shows an expected text.
 */
package com.calvafen.app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.fragment.InvoiceActionFragment;
import com.calvafen.app.fragment.InvoiceHistoryFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.GetAddressBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.net.body.PageResultBody;
import com.calvafen.app.net.response.InvoiceRecordBean;
import com.calvafen.app.ui.AddInvoiceHeadActivity;
import com.calvafen.app.ui.ApplyInvoiceActivity;
import com.calvafen.app.ui.InvoiceDetailsActivity;
import com.calvafen.app.ui.InvoiceManagerActivity;
import com.calvafen.app.ui.TakeAddressFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Jobs 56 to 62: the invoice header, history, details, invoiceable orders, mail addresses and applications. */
public class InvoiceTest extends AddressSupport {

    /**
     * Reads the first page, up to 20 mail addresses sorted by IsDefault, straight from the API and
     * blocks on the first emission; tests use it to check saved, defaulted and deleted addresses.
     */
    static List<InvoiceMailAddress.DataDTO> serverMailAddresses() {
        GetAddressBody body = new GetAddressBody();
        body.pageIndex = 1;
        body.pageRows = 20;
        body.sortField = "IsDefault";
        return HttpClient.getApi().MInvoiceMailAddress(body).blockingFirst().Data;
    }

    /** A second mail address, saved through the app's call. */
    static void secondMailAddress() {
        // The region names go into the provinceId, cityId and areaId fields, and isDefault is
        // false, so mailAddressesSetDefaultAndDelete has a non-default row to make the default.
        InvoiceMailAddress.DataDTO a = new InvoiceMailAddress.DataDTO();
        a.provinceId = "江苏省";
        a.cityId = "南京市";
        a.areaId = "玄武区";
        a.street = "中山路88号财务室";
        a.receiverName = "孙丽";
        a.receiverPhone = "13912345678";
        a.postCode = "210000";
        a.isDefault = false;
        // blockingFirst makes the save finish before the caller opens any screen, so the list the
        // screen loads afterwards already contains it.
        HttpClient.getApi().SaveData(a).blockingFirst();
    }

    /**
     * Only the first page of 10 records is read, and tests filter it by OrderId, so the records
     * they look for must fall in that page.
     */
    static List<InvoiceRecordBean.DataBean> serverRecords() {
        return HttpClient.getApi().getInvoiceRecord(new PageResultBody(1, 10)).blockingFirst().Data;
    }

    /** The invoice manager opened from the My page, on the given tab (0..3). */
    static ActivityController<InvoiceManagerActivity> manager(int tab) {
        // fromMyPage logs in, taps the My-page invoice entry and returns the intent it started;
        // building the manager from that intent gives it the same extras as a real tap.
        ActivityController<InvoiceManagerActivity> c =
                Robolectric.buildActivity(InvoiceManagerActivity.class, fromMyPage(R.id.invoiceLl)).setup();
        // Indices 0 to 3 map in order to the header, history, invoiceable-orders and mail-address
        // tabs, matching the fragments the tests look up; any other index throws
        // ArrayIndexOutOfBoundsException.
        int[] tabs = {R.id.indicatorLl1, R.id.indicatorLl2, R.id.indicatorLl3, R.id.indicatorLl4};
        c.get().findViewById(tabs[tab]).performClick();
        idle();
        return c;
    }

    /** The list of the manager's page held by that fragment, once it shows the text. */
    static RecyclerView list(InvoiceManagerActivity m, Class<? extends Fragment> page, String shown) {
        // A one-slot array lets the lambda store the root it finds, because a lambda can capture
        // only effectively final locals.
        View[] root = new View[1];
        waitFor(() -> {
            // The fragments are scanned on every poll because the page's fragment and its view may
            // not exist until the tab switch has run; if several fragments match, the last one
            // wins.
            for (Fragment f : m.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) root[0] = f.getView();
            // Requiring the text, and not just a view, makes sure the data has been bound, so
            // later row lookups see filled rows.
            return root[0] != null && texts(root[0]).stream().anyMatch(t -> t.contains(shown));
        });
        return root[0].findViewById(R.id.recyclerView);
    }

    /** Starts a screen the way a caller with an activity context does and returns it. */
    static <T extends Activity> T startedFrom(Activity caller, Class<T> type) {
        // The caller must already have started something; the class check runs before launch, so a
        // wrong target fails here rather than later.
        Intent next = nextStarted(caller);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    @Test
    public void headerTabShowsTheCompanyHeader() {
        InvoiceManagerActivity m = manager(0).get();
        // The tax number showing marks the header as loaded, so the other fields are then checked
        // once, without waiting.
        waitShown(m, "91330100MA2ABCDE1X");
        assertTrue(shows(m, "杭州示例新材料有限公司"));
        assertTrue(shows(m, "中国工商银行杭州西湖支行"));
    }

    @Test
    public void modifyHeaderReloadsTheTab() {
        ActivityController<InvoiceManagerActivity> c = manager(0);
        InvoiceManagerActivity m = c.get();
        waitShown(m, "91330100MA2ABCDE1X");
        m.findViewById(R.id.modifyBtn).performClick();
        AddInvoiceHeadActivity edit = startedFrom(m, AddInvoiceHeadActivity.class);
        // Title and tax number stay disabled on the edit screen, so the test changes the address
        // field instead.
        assertFalse(edit.findViewById(R.id.invoiceLookedEt).isEnabled());
        assertFalse(edit.findViewById(R.id.taxNumberEt).isEnabled());
        type(edit, R.id.addressEt, "杭州市滨江区江南大道1号");
        edit.findViewById(R.id.submitBtn).performClick();
        // Both the toast and finishing are required, so the save has completed before the manager
        // is resumed.
        waitFor(() -> "提交成功".equals(toast()) && edit.isFinishing());
        // The pause/resume cycle stands in for returning from the edit screen; the new address
        // appearing afterwards shows that the tab reloaded it.
        c.pause().resume();
        waitShown(m, "杭州市滨江区江南大道1号");
    }

    @Test
    public void historyListsRecordsWithTheirStates() {
        InvoiceManagerActivity m = manager(1).get();
        RecyclerView rv = list(m, InvoiceHistoryFragment.class, "订单编号：SO1007");
        // Each row is found by its order number and must carry its own state label.
        assertTrue(texts(row(rv, "SO1007")).contains("审核通过"));
        assertTrue(texts(row(rv, "SO1008")).contains("待审核"));
        assertTrue(texts(row(rv, "SO1011")).contains("拒绝"));
        row(rv, "SO1011").findViewById(R.id.detailsTv).performClick();
        // The details link of the SO1011 row must open record iv3, the refused record that
        // reapplyAfterARefusal opens directly.
        assertEquals("iv3", nextStarted(m).getStringExtra("id"));
    }

    @Test
    public void detailsShowTheRecord() {
        login();
        // A plain Activity serves as the caller, so the screen's static start runs as it would
        // from any screen; startedFrom then launches the intent it produced.
        Activity caller = launch(Activity.class);
        InvoiceDetailsActivity.start(caller, "iv1");
        InvoiceDetailsActivity d = startedFrom(caller, InvoiceDetailsActivity.class);
        waitShown(d, "审核通过");
        // Only the unit suffix of the amount is checked, so the number format is left free.
        assertTrue(text(d, R.id.moneyTv).endsWith("元"));
        assertEquals("杭州示例新材料有限公司", text(d, R.id.invoiceLookedTv));
        assertEquals("2024-04-18 09:00:00", text(d, R.id.openInvoiceTimeTv));
        assertTrue(text(d, R.id.emailaddress).contains("钱芳"));
        d.findViewById(R.id.twoBtnTv).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void invoiceableOrdersOpenTheApplication() {
        InvoiceManagerActivity m = manager(2).get();
        RecyclerView rv = list(m, InvoiceActionFragment.class, "订单编号：SO1006");
        assertTrue(texts(row(rv, "SO1006")).contains("未开票"));
        assertTrue(texts(row(rv, "SO1007")).contains("已开发票"));
        row(rv, "SO1006").findViewById(R.id.applyTv).performClick();
        Intent apply = nextStarted(m);
        assertEquals(ApplyInvoiceActivity.class.getName(), apply.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so a missing reopen extra fails this check just
        // as a true value would.
        assertEquals("SO1006", apply.getStringExtra("orderId"));
        assertFalse(apply.getBooleanExtra("reopen", true));
    }

    @Test
    public void mailAddressesSetDefaultAndDelete() {
        login();
        // The second address is seeded before the manager opens, so the first list request already
        // returns both addresses.
        secondMailAddress();
        InvoiceManagerActivity m = manager(3).get();
        RecyclerView rv = list(m, TakeAddressFragment.class, "中山路88号财务室");
        assertEquals(View.GONE, row(rv, "中山路88号财务室").findViewById(R.id.cancelTv).getVisibility()); // no 复制 here
        // The condition calls row on each poll, which lays the list out again, so it reads the
        // rebound row's default mark after the change and not a stale view.
        row(rv, "中山路88号财务室").findViewById(R.id.selectRl).performClick();
        waitFor(() -> "设置成功".equals(toast())
                && row(rv, "中山路88号财务室").findViewById(R.id.defaultTv).getVisibility() == View.VISIBLE);
        row(rv, "文三路100号示例大厦财务部").findViewById(R.id.isShowDel).performClick();
        idle();
        // The confirmation is drawn in the activity's window, and tap searches that window for the
        // button text.
        assertTrue(shows(m, "确认删除该地址吗？"));
        tap(m, "确认");
        waitFor(() -> "删除成功".equals(toast()) && !shows(m, "文三路100号示例大厦财务部"));
        // Exactly one address left, and it is the default, shows that both setting the default and
        // deleting reached the server.
        List<InvoiceMailAddress.DataDTO> left = serverMailAddresses();
        assertEquals(1, left.size());
        assertTrue(left.get(0).isDefault);
    }

    @Test
    public void mailAddressesLoadAFailedPageAgain() {
        login();
        // Twenty saves plus the seeded address make 21 entries: a first page of 20 and one more
        // for loading.
        for (int i = 0; i < 20; i++) secondMailAddress();
        InvoiceManagerActivity m = manager(3).get();
        RecyclerView rv = list(m, TakeAddressFragment.class, "中山路88号财务室");
        // The RecyclerView sits directly inside the SmartRefreshLayout, so its parent can be cast
        // to it.
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        // Loading more starts only once the first 20 are bound and the layout is idle, so it
        // cannot overlap the first request.
        waitFor(() -> rv.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);
        loadMoreAfterAFailedOne(refresh, "/MInvoiceMailAddress/GetDataList");
        // The count reaching 21 after the failed load shows that the next page was still fetched
        // and appended.
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
    }

    @Test
    public void applyForAnInvoiceWithAPickedMailAddress() {
        login();
        secondMailAddress();
        Activity caller = launch(Activity.class);
        // Same order and reopen false as the apply link on the invoiceable-orders tab; the empty
        // strings leave the other start arguments blank.
        ApplyInvoiceActivity.start(caller, "SO1006", "", "", false, "");
        ApplyInvoiceActivity apply = startedFrom(caller, ApplyInvoiceActivity.class);
        // Amount, default address and tax number are all checked before picking an address, so the
        // pick cannot be overwritten by loading that arrives late.
        waitFor(() -> text(apply, R.id.moneyTv).startsWith("¥") && text(apply, R.id.addressTv).startsWith("钱芳-")
                && text(apply, R.id.taxNumberEt).equals("91330100MA2ABCDE1X"));
        apply.findViewById(R.id.selectAddressLl).performClick();
        // The popup is read from the private field by reflection, and polling on the field waits
        // until the tap has created it.
        waitFor(() -> ReflectionHelpers.getField(apply, "addressPopupWindow") != null);
        PopupWindow popup = ReflectionHelpers.getField(apply, "addressPopupWindow");
        row(popup.getContentView().findViewById(R.id.rv_gwh), "中山路88号财务室").findViewById(R.id.allItem).performClick();
        popup.getContentView().findViewById(R.id.okBtn).performClick();
        assertTrue(text(apply, R.id.addressTv).startsWith("孙丽-13912345678-"));
        apply.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> "提交成功".equals(toast()) && apply.isFinishing());
        // get fails the test if no SO1006 record exists; the record's details must name the picked
        // receiver, which shows the choice was sent with the application.
        InvoiceRecordBean.DataBean record = serverRecords().stream().filter(r -> r.OrderId.equals("SO1006")).findFirst().get();
        String mail = HttpClient.getApi().getInvoiceDetail(new IdBody(record.Id)).blockingFirst().Data.invoiceMailAddress;
        assertTrue(mail, mail.contains("孙丽"));
    }

    @Test
    public void reapplyAfterARefusal() {
        login();
        Activity caller = launch(Activity.class);
        InvoiceDetailsActivity.start(caller, "iv3");
        InvoiceDetailsActivity d = startedFrom(caller, InvoiceDetailsActivity.class);
        // Waiting for the refusal reason ensures the details have loaded before the status and
        // buttons are used.
        waitShown(d, "税号与开票抬头不一致");
        assertEquals("拒绝", text(d, R.id.statusTv));
        d.findViewById(R.id.oneBtnTv).performClick();
        ApplyInvoiceActivity apply = startedFrom(d, ApplyInvoiceActivity.class);
        waitFor(() -> text(apply, R.id.addressTv).startsWith("钱芳-") && text(apply, R.id.taxNumberEt).length() > 0);
        apply.findViewById(R.id.submitBtn).performClick();
        idle();
        // On a reapply, submit first opens a confirmation dialog, and nothing is sent until its
        // okTv is tapped.
        dialog().findViewById(R.id.okTv).performClick();
        waitFor(() -> "提交成功".equals(toast()) && apply.isFinishing());
        // Two SO1011 records, the refused one and the new one, show that reapplying adds a record
        // rather than replacing the old one.
        assertEquals(2, serverRecords().stream().filter(r -> r.OrderId.equals("SO1011")).count());
    }
}
