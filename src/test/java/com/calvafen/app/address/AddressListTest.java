/*
 * Tests the delivery-address list in its managing and picking modes against the test server's
 * three addresses: the default one, one pending review and one refused. Static helpers read the
 * server through the app's own list call, create an address that comes back approved, open the
 * managing list once the default row has loaded, and save a form through its review dialog;
 * AddressFormTest borrows serverAddresses and serverAddress. The tests check each row's actions by
 * review state; adding, editing and copying through the form; deleting with and without
 * confirming; moving the default; rows reused after a reload; and picking an address for an order
 * through a callback.
 */
package com.calvafen.app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.EditAddressBody;
import com.calvafen.app.net.body.GetAddressBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2;
import com.calvafen.app.ui.AddAddressActivity;
import com.calvafen.app.ui.TakeAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import java.util.List;

/** Jobs 50 to 55: the delivery-address list, add, edit, copy, delete, default and the pick for an order. */
public class AddressListTest extends AddressSupport {

    /** The user's addresses as the server holds them (the list call of the app). */
    static List<DataDTO2> serverAddresses() {
        GetAddressBody body = new GetAddressBody();
        body.pageIndex = 1;
        body.pageRows = 20;
        body.sortField = "IsDefault";
        // One page of 20 sorted by IsDefault, enough to hold every address these tests create.
        return HttpClient.getApi().getCustAddressList(body).blockingFirst().Data.pageResult.data;
    }

    static DataDTO2 serverAddress(String street) {
        // Gives null when no address has that street, so callers that read a field of it fail with
        // a NullPointerException.
        return serverAddresses().stream().filter(a -> street.equals(a.Street)).findFirst().orElse(null);
    }

    /** Saves an address through the app's call; the back office approves it at the next request. */
    static String approvedAddress(String street) {
        EditAddressBody body = new EditAddressBody();
        body.ProvinceId = "上海市";
        body.CityId = "上海市";
        body.AreaId = "黄浦区";
        body.Street = street;
        body.ReceiverName = "周洁";
        body.ReceiverPhone = "13611112222";
        body.ZipCode = "";
        HttpClient.getApi().saveCustAddress(body).blockingFirst();
        DataDTO2 saved = serverAddress(street);
        // Status 1 marks the address approved, the state in which the list offers it as a default
        // and for an order.
        assertEquals(1, saved.status);
        return saved.id;
    }

    static TakeAddressActivity manageList() {
        login();
        // isSelect false opens the managing mode, and waiting for the default row's street makes
        // sure the list has loaded.
        TakeAddressActivity list = launch(TakeAddressActivity.class, new Intent().putExtra("isSelect", false));
        waitShown(list, "文三路100号示例大厦3楼");
        return list;
    }

    static RecyclerView rows(TakeAddressActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    /** Saves the form and confirms the "manual review" dialog that follows. */
    static void saveReviewed(AddAddressActivity form) {
        form.findViewById(R.id.saveBtn).performClick();
        waitShown(form, "该地址需要进行人工审核");
        tap(form, "确定");
        // Confirming the review dialog finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void listShowsEachReviewState() {
        // Opened with the intent the my-page entry starts, not with extras built here.
        TakeAddressActivity list = launch(TakeAddressActivity.class, fromMyPage(R.id.takeAddressLl));
        waitShown(list, "文三路100号示例大厦3楼");
        View pending = row(rows(list), "中山路88号仓储中心");
        assertTrue(texts(pending).toString(), texts(pending).contains("待审核"));
        // A pending row hides its manage bar.
        assertEquals(View.GONE, pending.findViewById(R.id.manage).getVisibility());
        View refused = row(rows(list), "张江路1号");
        assertTrue(texts(refused).contains("未通过"));
        // On a refused row this view brings up the reason for the refusal.
        refused.findViewById(R.id.againPayTv).performClick();
        idle();
        assertTrue(shows(list, "地址不详细，请补充门牌号"));
    }

    @Test
    public void addAddressWithRegionPicker() {
        TakeAddressActivity list = manageList();
        list.findViewById(R.id.addAddressBtn).performClick();
        AddAddressActivity form = launch(AddAddressActivity.class, nextStarted(list));
        pickRegion(form, "江苏省", "苏州市", "虎丘区");
        assertEquals("江苏省苏州市虎丘区", ((TextView) form.findViewById(R.id.addressTv)).getText().toString());
        type(form, R.id.nameEt, "王五");
        type(form, R.id.mobileEt, "13512345678");
        type(form, R.id.detailAddressEt, "金鸡湖大道1号");
        type(form, R.id.youbian, "215000");
        saveReviewed(form);
        DataDTO2 saved = serverAddress("金鸡湖大道1号");
        assertEquals("江苏省/苏州市/虎丘区/215000/王五",
                saved.ProvinceId + "/" + saved.CityId + "/" + saved.AreaId + "/" + saved.zipCode + "/" + saved.ReceiverName);
    }

    @Test
    public void editAddressKeepsItsId() {
        TakeAddressActivity list = manageList();
        row(rows(list), "文三路100号示例大厦3楼").findViewById(R.id.editRl).performClick();
        AddAddressActivity form = launch(AddAddressActivity.class, nextStarted(list));
        assertTrue(shows(form, "编辑收货地址"));
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.addressTv)).getText().toString());
        // The default flag is loaded into the switch, so saving the edit keeps the address as
        // default.
        assertTrue(((SwitchButton) form.findViewById(R.id.switchButton)).isChecked()); // the default stays default
        type(form, R.id.detailAddressEt, "文三路200号示例大厦5楼");
        saveReviewed(form);
        // The id stays "a1" and the count stays three, so the save updated the address instead of
        // adding one.
        assertEquals("a1", serverAddress("文三路200号示例大厦5楼").id);
        assertTrue(serverAddress("文三路200号示例大厦5楼").IsDefault);
        assertEquals(3, serverAddresses().size());
    }

    @Test
    public void copyAddressCreatesANewOne() {
        TakeAddressActivity list = manageList();
        // On a row, cancelTv acts as copy: it opens the form in add mode, filled from that row.
        row(rows(list), "文三路100号示例大厦3楼").findViewById(R.id.cancelTv).performClick();
        AddAddressActivity form = launch(AddAddressActivity.class, nextStarted(list));
        assertTrue(shows(form, "添加收货地址"));
        assertEquals(View.GONE, form.findViewById(R.id.removeBtn).getVisibility()); // the template is not deleted here
        type(form, R.id.nameEt, "张明二");
        saveReviewed(form);
        List<DataDTO2> all = serverAddresses();
        assertEquals(4, all.size());
        // The original keeps its receiver, and the copy gets a new id with the template's district
        // and street.
        assertTrue(all.stream().anyMatch(a -> a.id.equals("a1") && a.ReceiverName.equals("张明")));
        assertTrue(all.stream().anyMatch(a -> !a.id.equals("a1") && a.ReceiverName.equals("张明二")
                && a.AreaId.equals("西湖区") && a.Street.equals("文三路100号示例大厦3楼")));
    }

    @Test
    public void deleteAddressAfterConfirmation() {
        TakeAddressActivity list = manageList();
        row(rows(list), "中山路88号仓储中心").findViewById(R.id.isShowDel).performClick();
        Dialog confirm = dialog();
        confirm.findViewById(R.id.okTv).performClick();
        // Waits for both at once: the toast and the row gone from the reloaded list.
        waitFor(() -> "删除成功".equals(toast()) && !shows(list, "中山路88号仓储中心"));
        assertTrue(shows(list, "文三路100号示例大厦3楼"));
        assertEquals(2, serverAddresses().size());
    }

    /** A delete left with the back key removes nothing; the next row's delete removes that row. */
    @Test
    public void deleteLeftWithBackKeyKeepsThatAddress() {
        TakeAddressActivity list = manageList();
        row(rows(list), "中山路88号仓储中心").findViewById(R.id.isShowDel).performClick();
        // Backing out of the dialog drops that delete, so the next confirmation removes the row it
        // was opened for.
        dialog().onBackPressed();
        idle();
        row(rows(list), "张江路1号").findViewById(R.id.isShowDel).performClick();
        dialog().findViewById(R.id.okTv).performClick();
        waitFor(() -> "删除成功".equals(toast()) && !shows(list, "张江路1号"));
        assertTrue(shows(list, "中山路88号仓储中心"));
    }

    @Test
    public void setDefaultAddress() {
        login();
        // Created before the list opens, so the new address is already approved when the rows
        // load.
        String id = approvedAddress("人民路8号二楼");
        TakeAddressActivity list = manageList();
        View other = row(rows(list), "人民路8号二楼");
        // A non-default row hides the default badge, and clicking its choice view makes that
        // address the default.
        assertEquals(View.GONE, other.findViewById(R.id.defaultTv).getVisibility());
        other.findViewById(R.id.noSelectView).performClick();
        waitFor(() -> "设置成功".equals(toast())
                && row(rows(list), "人民路8号二楼").findViewById(R.id.defaultTv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(rows(list), "文三路100号示例大厦3楼").findViewById(R.id.defaultTv).getVisibility());
        // Exactly one address is default at the server, the new one.
        assertTrue(serverAddresses().stream().allMatch(a -> a.IsDefault == a.id.equals(id)));
    }

    /** A row that showed an approved address offers no default choice when it shows a pending one after a reload. */
    @Test
    public void pendingRowOffersNoDefaultAfterReload() {
        login();
        // Removing a3 and adding an approved address changes which address each row shows after
        // the reload that setting a default brings.
        HttpClient.getApi().deleteAddress(new IdBody("a3")).blockingFirst();
        approvedAddress("人民路8号二楼");
        TakeAddressActivity list = manageList();
        row(rows(list), "人民路8号二楼").findViewById(R.id.noSelectView).performClick();
        waitFor(() -> "设置成功".equals(toast())
                && row(rows(list), "人民路8号二楼").findViewById(R.id.defaultTv).getVisibility() == View.VISIBLE);
        // The pending row must not show the select control, even though the same view may have
        // held an approved address before the reload.
        assertNotEquals(View.VISIBLE, row(rows(list), "中山路88号仓储中心").findViewById(R.id.selectRl).getVisibility());
    }

    /** A row that showed a pending address shows the refused one's actions when it shows that after a reload. */
    @Test
    public void refusedRowKeepsItsActionsAfterReload() {
        TakeAddressActivity list = manageList();
        approvedAddress("人民路8号二楼");
        ((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitShown(list, "人民路8号二楼");
        assertEquals(View.VISIBLE, row(rows(list), "张江路1号").findViewById(R.id.manage).getVisibility());
    }

    @Test
    public void pickAnApprovedAddressForAnOrder() {
        login();
        String id = approvedAddress("人民路8号二楼");
        AddressListBean.DataBean[] picked = new AddressListBean.DataBean[1];
        Activity order = launch(Activity.class);
        // Opens the picking mode with "a1" as the current choice; the one-element array lets the
        // lambda store the picked bean, since a lambda cannot assign a captured local.
        TakeAddressActivity.start(order, true, "a1", bean -> picked[0] = bean);
        TakeAddressActivity list = launch(TakeAddressActivity.class, nextStarted(order));
        waitShown(list, "人民路8号二楼");
        assertTrue(shows(list, "选择收货地址"));
        // Picking mode lists only approved addresses, so the pending one is absent.
        assertFalse(shows(list, "中山路88号仓储中心"));
        // The current choice, "a1", shows its selected mark.
        assertEquals(View.VISIBLE, row(rows(list), "文三路100号示例大厦3楼").findViewById(R.id.selectView).getVisibility());
        row(rows(list), "人民路8号二楼").performClick();
        // Clicking a row hands its bean to the callback and closes the list.
        assertEquals(id, picked[0].Id);
        assertTrue(list.isFinishing());
    }
}
