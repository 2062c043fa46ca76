/*
 * Tests the add-address form on its own, opened after a login. save presses the save button and
 * reads the inline error line, giving "" when it is hidden. The first test fixes one field at a
 * time and reads the error each check gives, in the order the form checks them, then saves and
 * confirms on the server that a fourth address exists. The last test opens the region picker and
 * reads its three columns, showing that a pick in one column refills the columns below it.
 */
package com.calvafen.app.address;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.ui.AddAddressActivity;

import org.junit.Test;

import java.util.Arrays;

/** The rules of the delivery-address form (job 51): its checks and the region tree built from codes. */
public class AddressFormTest extends AddressSupport {

    private static AddAddressActivity newForm() {
        login();
        return launch(AddAddressActivity.class, new Intent().putExtra("edit", true));
    }

    /** Saves and returns the error shown, or "" when none is shown. */
    private static String save(AddAddressActivity form) {
        form.findViewById(R.id.saveBtn).performClick();
        // The checks update the error line through the main looper, so idling first makes the text
        // current.
        idle();
        boolean shown = form.findViewById(R.id.errorLl).getVisibility() == View.VISIBLE;
        return shown ? ((TextView) form.findViewById(R.id.errorTipTv)).getText().toString() : "";
    }

    @Test
    public void formChecksEachFieldInTurn() {
        AddAddressActivity form = newForm();
        assertEquals("请输入收货人所在地区", save(form));
        pickRegion(form, "浙江省", "宁波市", "北仑区");
        assertEquals("请输入收货人详细地址", save(form));
        // 61 characters is one over the 60 limit; the 60-character slice passes and the next
        // field's error shows.
        char[] tooLong = new char[61];
        Arrays.fill(tooLong, '路');
        type(form, R.id.detailAddressEt, new String(tooLong));
        assertEquals("详细地址长度需要在5-60个汉字或字符，不能包含表情符号", save(form));
        type(form, R.id.detailAddressEt, new String(tooLong, 0, 60));
        assertEquals("请输入1-16位中文姓名", save(form));
        type(form, R.id.nameEt, "孙丽");
        type(form, R.id.mobileEt, "1381234567");
        assertEquals("请输入正确手机号", save(form));
        type(form, R.id.mobileEt, "13812345678");
        type(form, R.id.youbian, "31580");
        // Five digits fail, but the postcode is optional, so clearing it lets the form save.
        assertEquals("请输入六位数字邮政编码", save(form));
        // A refused form sends nothing: the server still holds its three addresses.
        assertEquals(3, AddressListTest.serverAddresses().size());
        type(form, R.id.youbian, "");
        assertEquals("", save(form));
        // A saved address waits for manual review, announced in a dialog.
        waitShown(form, "该地址需要进行人工审核");
        assertEquals(4, AddressListTest.serverAddresses().size());
    }

    @Test
    public void streetTooShortIsShownThenFixed() {
        AddAddressActivity form = newForm();
        pickRegion(form, "上海市", "上海市", "黄浦区");
        type(form, R.id.nameEt, "孙丽");
        type(form, R.id.mobileEt, "13812345678");
        type(form, R.id.detailAddressEt, "南京东路");
        // "南京东路" is four characters, one short of the five minimum; adding "1号" makes six.
        assertEquals("详细地址长度需要在5-60个汉字或字符，不能包含表情符号", save(form));
        type(form, R.id.detailAddressEt, "南京东路1号");
        assertEquals("", save(form));
        waitShown(form, "该地址需要进行人工审核");
        // The server stores the district name itself as AreaId.
        assertEquals("黄浦区", AddressListTest.serverAddress("南京东路1号").AreaId);
    }

    @Test
    public void regionConfirmedBeforeTheTreeArrivedStaysUnset() {
        // The region-tree request fails, so the picker opens with no data.
        server.failNext("GetAddressTree");
        AddAddressActivity form = newForm();
        form.findViewById(R.id.addressTv).performClick();
        // The picker's confirm view carries the tag "submit"; confirming an empty tree sets no
        // region, and save still reports it missing.
        dialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("请输入收货人所在地区", save(form));
    }

    @Test
    public void regionTreeGroupsCitiesAndCountiesByCodePrefix() {
        Dialog picker = regionPicker(newForm());
        assertEquals(Arrays.asList("上海市", "江苏省", "浙江省"), column(picker, "options1"));
        assertEquals(Arrays.asList("杭州市", "宁波市"), column(picker, "options2"));
        assertEquals(Arrays.asList("上城区", "西湖区", "滨江区"), column(picker, "options3"));
        // Picking a city refills only the districts; picking a province refills both lower columns
        // from its first city, as Jiangsu brings up Nanjing's districts and Shanghai its single
        // city.
        pick(picker, "options2", "宁波市");
        assertEquals(Arrays.asList("海曙区", "北仑区"), column(picker, "options3"));
        pick(picker, "options1", "江苏省");
        assertEquals(Arrays.asList("南京市", "苏州市"), column(picker, "options2"));
        assertEquals(Arrays.asList("玄武区", "浦口区"), column(picker, "options3"));
        pick(picker, "options1", "上海市");
        assertEquals(Arrays.asList("上海市"), column(picker, "options2"));
        assertEquals(Arrays.asList("黄浦区", "浦东新区"), column(picker, "options3"));
    }
}
