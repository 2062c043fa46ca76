/*
 * Covers the invoice mail-address form, adding through the region picker, editing under the
 * postcode rule and deleting, and an application by a newly registered buyer, with results checked
 * on the server through InvoiceTest's helpers. form starts the screen the way the list does,
 * passing null to add or an existing row to edit. error taps save and returns the inline error
 * text, or an empty string when the error block stays hidden, so the same helper covers both
 * rejected and accepted input.
 */
package com.calvafen.app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.ui.AddInvoceAddressActivity;
import com.calvafen.app.ui.ApplyInvoiceActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Job 63 (the mail-address form: add, edit with its postcode rule, delete) and an application without a header. */
public class MailAddressFormTest extends AddressSupport {

    /** The form as the mail-address list opens it: null to add, a row to edit. */
    private static AddInvoceAddressActivity form(InvoiceMailAddress.DataDTO row) {
        Activity caller = launch(Activity.class);
        AddInvoceAddressActivity.start(caller, row);
        // Launching the intent the start call produced gives the form the same extras, including
        // the row, as opening it from the list would.
        return launch(AddInvoceAddressActivity.class, nextStarted(caller));
    }

    private static InvoiceMailAddress.DataDTO seededRow() {
        login();
        // The first server address is the row to edit; the edit test expects it to have id m1 and
        // postcode 310012.
        return InvoiceTest.serverMailAddresses().get(0);
    }

    private static String error(Activity form) {
        form.findViewById(R.id.saveBtn).performClick();
        idle();
        boolean shown = form.findViewById(R.id.errorLl).getVisibility() == View.VISIBLE;
        return shown ? ((TextView) form.findViewById(R.id.errorTipTv)).getText().toString() : "";
    }

    @Test
    public void addMailAddressWithRegionPicker() {
        login();
        AddInvoceAddressActivity form = form(null);
        // pickRegion waits until the picker's tree is grouped, then fills all three columns and
        // confirms, so the form holds a full region before the other fields are typed.
        pickRegion(form, "江苏省", "南京市", "浦口区");
        type(form, R.id.nameEt, "孙丽");
        type(form, R.id.mobileEt, "13912345678");
        type(form, R.id.detailAddressEt, "江浦街道1号财务室");
        type(form, R.id.youbian, "211800");
        form.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> "新增成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        InvoiceMailAddress.DataDTO saved = InvoiceTest.serverMailAddresses().stream()
                .filter(a -> a.street.equals("江浦街道1号财务室")).findFirst().get();
        // Joining the three region fields and the postcode checks all four with one assert; the
        // region fields hold the picked names.
        assertEquals("江苏省南京市浦口区211800", saved.provinceId + saved.cityId + saved.areaId + saved.postCode);
    }

    @Test
    public void regionConfirmedBeforeTheTreeArrivedStaysUnset() {
        login();
        // With the tree request failed, the picker has no data; confirming it anyway must leave
        // the region unset, so save reports the missing-region error.
        server.failNext("GetAddressTree");
        AddInvoceAddressActivity form = form(null);
        form.findViewById(R.id.addressTv).performClick();
        dialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("请输入收货人所在地区", error(form));
    }

    @Test
    public void editRequiresASixCharacterPostcode() {
        AddInvoceAddressActivity form = form(seededRow());
        assertTrue(shows(form, "编辑发票邮寄地址"));
        type(form, R.id.youbian, "");
        assertEquals("请输入六位数字邮政编码", error(form));
        // Both the empty and the five-character postcode give the same error.
        type(form, R.id.youbian, "31001");
        assertEquals("请输入六位数字邮政编码", error(form));
        // The server postcode is still 310012, so neither rejected attempt was saved.
        assertEquals("310012", InvoiceTest.serverMailAddresses().get(0).postCode);
        type(form, R.id.youbian, "310013");
        assertEquals("", error(form));
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        InvoiceMailAddress.DataDTO saved = InvoiceTest.serverMailAddresses().get(0);
        // The id still being m1 shows that the edit updated the existing row instead of adding a
        // new one.
        assertEquals("m1/310013", saved.id + "/" + saved.postCode);
    }

    @Test
    public void deleteFromTheEditForm() {
        AddInvoceAddressActivity form = form(seededRow());
        form.findViewById(R.id.removeBtn).performClick();
        dialog().findViewById(R.id.okTv).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        // After the confirmed delete the server list is empty, so the edited row was the only
        // address.
        assertTrue(InvoiceTest.serverMailAddresses().isEmpty());
    }

    @Test
    public void applyingWithoutAHeaderAsksForOne() {
        String mobile = "13711223344";
        // A buyer is registered through the API with the code the server recorded, then stored as
        // the login, so the application runs under this new account.
        HttpClient.getApi().sendVerCode(new VerCodeBody(mobile)).blockingFirst();
        RegisterBody body = new RegisterBody(mobile, server.lastCode(mobile), "new_buyer", true);
        body.password = "Abcd1234";
        body.rePassword = "Abcd1234";
        body.companyName = "南京新建材料有限公司";
        body.contactName = "孙丽";
        body.position = "采购";
        RegisterBody.IntentionRequestDTO intent = new RegisterBody.IntentionRequestDTO();
        intent.oneCategroyId = "cat1";
        body.IntentionRequest = Collections.singletonList(intent);
        LoginBean user = HttpClient.getApi().register(body).blockingFirst();
        CacheUtil.getInstance().setLoginData(user);

        Activity caller = launch(Activity.class);
        ApplyInvoiceActivity.start(caller, "SO1006", "", "", false, "");
        ApplyInvoiceActivity apply = launch(ApplyInvoiceActivity.class, nextStarted(caller));
        // The load dialog closing and at least two toasts mark the end of the form's loading;
        // which toasts they are is not checked.
        waitFor(() -> !apply.loadDialog.isShowing() && ShadowToast.shownToastCount() >= 2);
        apply.findViewById(R.id.submitBtn).performClick();
        idle();
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        // The refused submit must also leave the server without any invoice record.
        assertEquals(0, InvoiceTest.serverRecords().size());
    }
}
