/*
 * Drives the payment screen under Robolectric for several orders whose server answers differ:
 * SO1002 pays normally, SO1003 has a contract under review, and SO1014 is short of balance and has
 * a refused contract. `open` logs in and starts the screen, then waits until the screen has
 * loaded. `pay` runs the whole keypad flow and hands back whichever dialog is on screen
 * afterwards. Each test then checks that dialog, the latest toast, or the intent taken with
 * `nextStarted`, which consumes queued intents one at a time in start order.
 */
package com.calvafen.app.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.ui.OrderDetailsActivity;
import com.calvafen.app.ui.PayActivity;
import com.calvafen.app.ui.PayManagerActivity;
import com.calvafen.app.ui.PayPwdActivity;
import com.calvafen.app.ui.PaymentApplicationFormActivity;
import com.calvafen.app.ui.PaymentSuccessfulActivity;
import com.calvafen.app.ui.RechargeInfoActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38-41: the payment page, its contract and paying with the pay password. */
public class PayTest extends BuySupport {

    static PayActivity open(String orderId) {
        // The session has to exist before the screen loads, because every wait and assertion below
        // depends on logged-in server answers.
        login();
        Activity host = launch(Activity.class);
        PayActivity.start(host, orderId);
        // `PayActivity.start` only queues an intent on the plain host; building the screen from
        // that queued intent is what carries the order id into it.
        PayActivity a = launch(PayActivity.class, nextStarted(host));
        // Both texts are filled from separate answers, the countdown and the contract status, so
        // waiting on both means the page has fully loaded.
        waitFor(() -> text(a, R.id.timeTv).startsWith("支付剩余时间") && !text(a, R.id.www).isEmpty());
        return a;
    }

    /** Pay now, confirm, then type the password on the keypad; returns the dialog shown after. */
    static Dialog pay(PayActivity a, String password) {
        a.findViewById(R.id.payNowBtn).performClick();
        waitShown(a, "点击确定立即支付？");
        tap(a.getWindow().getDecorView(), "确认");
        // Running the main looper lets the confirm dialog's click handlers finish, so the keypad
        // dialog exists before `getLatestDialog` reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // The array is indexed by digit, so '3' - '0' = 3 picks `numThree`; a password may only
        // use the digits 0 to 6, which are all the keys listed.
        int[] keys = {R.id.numZero, R.id.numOne, R.id.numTwo, R.id.numThree, R.id.numFour, R.id.numFive, R.id.numSix};
        for (char c : password.toCharArray()) keypad.findViewById(keys[c - '0']).performClick();
        // There are two ways out: on failure a new dialog replaces the keypad and the loading
        // dialog closes; on success an activity is queued. Peeking leaves that intent in the queue
        // for the test to take.
        waitFor(() -> (ShadowDialog.getLatestDialog() != keypad && !a.loadDialog.isShowing()) || nextStartedPeek(a));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Unlike `getNextStartedActivity`, `peekNextStartedActivity` does not remove the intent from
     * the queue, so it can be polled safely inside `waitFor`.
     */
    static boolean nextStartedPeek(Activity a) {
        return shadowOf(a).peekNextStartedActivity() != null;
    }

    @Test
    public void payPageShowsAmountBalanceCountdownAndContract() {
        PayActivity a = open("SO1002");
        assertTrue(text(a, R.id.moneyTv).startsWith("¥"));
        assertTrue(text(a, R.id.timeTv).matches("支付剩余时间：\\d\\d天\\d\\d时\\d\\d分\\d\\d秒"));
        assertEquals("电汇可用余额:¥500000", text(a, R.id.dh));
        // Beyond the wire-transfer balance line, the `cdLl` balance row must stay hidden for this
        // order.
        assertEquals(View.GONE, a.findViewById(R.id.cdLl).getVisibility());
        assertTrue(text(a, R.id.www).startsWith("合同已生成"));
        a.findViewById(R.id.more).performClick();
        // Each click queues exactly one intent, and `nextStarted` takes it off the queue, so the
        // next click's intent is the next one read.
        assertEquals(OrderDetailsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        a.findViewById(R.id.selectAddressRl).performClick();
        assertEquals(PaymentApplicationFormActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void downloadContractOpensPdf() {
        PayActivity a = open("SO1002");
        a.findViewById(R.id.down).performClick();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent view = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/*", view.getType());
        assertTrue(view.getData().toString().endsWith("SO1002.pdf"));
    }

    /** A server error on the download is reported as a failure, and no viewer opens. */
    @Test
    public void failedContractDownloadSaysSo() {
        PayActivity a = open("SO1002");
        server.failNext("/m/api/Contract/DownContract");
        a.findViewById(R.id.down).performClick();
        // The test waits for any toast and only then compares its text, so a wrong message fails
        // the assertion instead of timing out.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    @Test
    public void payWithPasswordOpensSuccess() {
        PayActivity a = open("SO1002");
        // "123456" is the password the fixture accepts; on success `pay` returns once the success
        // screen is queued.
        pay(a, "123456");
        assertEquals(PaymentSuccessfulActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOffersReset() {
        PayActivity a = open("SO1002");
        // With "111111" the payment is rejected and `pay` returns the error dialog.
        Dialog fail = pay(a, "111111");
        assertEquals("支付密码不正确", ((TextView) fail.findViewById(R.id.errTv)).getText().toString());
        TextView ok = fail.findViewById(R.id.okTv);
        assertEquals("重置密码", ok.getText().toString());
        ok.performClick();
        // Tapping reset must set the static `PayPwdActivity.CODE` to "-3003" before the
        // pay-manager screen opens.
        assertEquals("-3003", PayPwdActivity.CODE);
        assertEquals(PayManagerActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void shortBalanceLeadsToRecharge() {
        PayActivity a = open("SO1014");
        Dialog fail = pay(a, "123456");
        assertEquals("电汇余额不足，请先充值", ((TextView) fail.findViewById(R.id.errTv)).getText().toString());
        // In the balance-short dialog, the cancel button carries the recharge action.
        TextView cancel = fail.findViewById(R.id.cancelTv);
        assertEquals("前往充值", cancel.getText().toString());
        cancel.performClick();
        assertEquals(RechargeInfoActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void returnedContractUnderReviewBlocksPaying() {
        PayActivity a = open("SO1003");
        assertTrue(text(a, R.id.www).startsWith("当前订单审核中"));
        a.findViewById(R.id.payNowBtn).performClick();
        // No confirm dialog appears here; idling the looper lets the posted toast show before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请等待合同通过后再付款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadAndDeleteSignedContractImage() throws Exception {
        PayActivity a = open("SO1002");
        RecyclerView images = a.findViewById(R.id.imageRecyclerView);
        // A single row before any upload means only the add-image slot is listed.
        waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.addImg).performClick();
        // The lambda can only capture an effectively final variable, so a one-element array holds
        // the captured request.
        ShadowActivity.IntentForResult[] album = {null};
        waitFor(() -> {
            // `getNextStartedActivityForResult` consumes as it reads, so the loop keeps taking
            // requests until one is the `GET_CONTENT` album pick.
            album[0] = shadowOf(a).getNextStartedActivityForResult();
            return album[0] != null && Intent.ACTION_GET_CONTENT.equals(album[0].intent.getAction());
        });
        // A real 4×4 PNG is written to the cache directory, so the upload reads an actual image
        // file.
        File png = new File(a.getCacheDir(), "signed.png");
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI is returned as the album's result against the same request intent, as if
        // the user had picked the image.
        shadowOf(a).receiveResult(album[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // returned, then approved by the back office at the reload
        waitFor(() -> images.getChildCount() == 2 && text(a, R.id.www).startsWith("当前订单合同已通过"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // SO1014 opens with two rows, and deleting the first one must leave a single row.
        PayActivity refused = open("SO1014");
        RecyclerView old = refused.findViewById(R.id.imageRecyclerView);
        waitFor(() -> old.getChildCount() == 2);
        old.getChildAt(0).findViewById(R.id.delImg).performClick();
        // Every poll also asks the server for the contract through the API and blocks for the
        // first answer, until its `contractStatus` reads 10.
        waitFor(() -> old.getChildCount() == 1
                && HttpClient.getApi().GetContract(new IdBody("SO1014")).blockingFirst().data.contractStatus == 10);
    }
}
