/*
 * Exercises the enterprise certification screen against the test server: viewing the seeded
 * record, uploading the licence, letter and invoice images through the storage prompt and file
 * picker, downloading the template, and submitting or resubmitting. Most tests start from
 * editSeeded, which logs in, fetches the stored record over the API and passes it as the "data"
 * extra, giving the edit mode that the "修改信息" button opens. Outcomes are checked on screen and by
 * reading the record back with getTheAroRecord, and uploaded bytes are checked through the
 * server's Upload/Show URL. State kept by the server carries from one step of a test to the next.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.ui.EnterpriseCertActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 95: enterprise certification: view, uploads, template download, submit and resubmit. */
public class EnterpriseCertTest extends AccountSupport {

    /** The certification screen in edit mode with the seeded (approved) record, as "修改信息" opens it. */
    private static EnterpriseCertActivity editSeeded() {
        // The session and the stored record are both in place before launch; blockingFirst waits
        // for the first response.
        login();
        EnterpriseCertBean.DataBean record = HttpClient.getApi().getTheAroRecord().blockingFirst().Data;
        // The record passed as the "data" extra is what puts the screen in edit mode, shown by the
        // "提交认证" button; without the extra the screen shows the record read-only, as the first
        // test shows.
        EnterpriseCertActivity a = launch(EnterpriseCertActivity.class, new Intent().putExtra("data", record));
        assertEquals("提交认证", text(a, R.id.submitBtn));
        return a;
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Written to the app's cache dir so that a file Uri to it can be handed back as the
        // picker's result.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Taps an upload control, agrees to the storage prompt and picks the file in the picker. */
    private static void upload(Activity a, int id, File picked) {
        // The read permission is granted before the tap so the flow can reach the picker once the
        // prompt is accepted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        click(a, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button, after which the picker has been
        // started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Answering the picker's own intent with RESULT_OK and the file's Uri delivers the pick to
        // the screen with the matching request code.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void viewShowsTheRecordAndOpensEditMode() {
        login();
        EnterpriseCertActivity a = launch(EnterpriseCertActivity.class);
        // The record loads asynchronously, so the test waits for the company name before it checks
        // the other fields.
        waitFor(() -> "杭州示例新材料有限公司".equals(text(a, R.id.companyNameEt)));
        assertEquals("王强", text(a, R.id.legalManEt));
        assertEquals("1202020209000012345", text(a, R.id.invoiceBankNoEt));
        // A hidden tip and disabled fields mark an approved record in view mode.
        assertEquals(View.GONE, a.findViewById(R.id.tipTv).getVisibility()); // certified: no tip
        assertFalse(a.findViewById(R.id.companyNameEt).isEnabled());
        assertEquals("修改信息", text(a, R.id.submitBtn));
        // In view mode the button starts the same screen for a result with request code 1000,
        // carrying the current record ap1 as its extra.
        click(a, R.id.submitBtn);
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1000, edit.requestCode);
        assertEquals("ap1", ((EnterpriseCertBean.DataBean) edit.intent.getSerializableExtra("data")).Id);
    }

    @Test
    public void licenceUploadFillsTheRecognisedFields() throws Exception {
        EnterpriseCertActivity a = editSeeded();
        // Three arbitrary bytes are not a readable licence: the upload succeeds and the preview
        // shows, but the company name is cleared and the toast asks for manual entry.
        upload(a, R.id.addImg, file("photo.jpg", new byte[]{1, 2, 3}));
        waitToast("上传营业执照成功，但无法识别，请输入认证信息！");
        assertEquals("", text(a, R.id.companyNameEt));
        assertEquals(View.VISIBLE, a.findViewById(R.id.photoImg).getVisibility());

        byte[] licence;
        // The seeded licence image is fetched from the server so that the second upload sends
        // bytes the server recognises, which fill the name, legal person, tax number and address.
        try (InputStream in = new URL(server.baseUrl() + "m/api/Upload/Show?code=img-license").openStream()) {
            licence = in.readAllBytes();
        }
        upload(a, R.id.addImg, file("licence.png", licence));
        waitFor(() -> "杭州示例新材料有限公司".equals(text(a, R.id.companyNameEt)));
        assertEquals("王强", text(a, R.id.legalManEt));
        assertEquals("91330100MA2ABCDE1X", text(a, R.id.taxNumberEt));
        assertEquals("浙江省杭州市西湖区文三路100号", text(a, R.id.addressEt));
    }

    @Test
    public void firstSubmitWithLetterAndInvoiceImagesWaitsForReview() throws Exception {
        // Registers a new account through the API with the code the server recorded for the
        // number, so this account has no certification record and the submit below is its first.
        HttpClient.getApi().sendVerCode(new VerCodeBody("13900139000")).blockingFirst();
        RegisterBody body = new RegisterBody("13900139000", server.lastCode("13900139000"), "new_buyer", true);
        body.password = body.rePassword = "Abcd1234";
        body.companyName = "苏州新注册材料有限公司";
        body.contactName = "李雷";
        body.position = "采购";
        body.IntentionRequest = new ArrayList<>(List.of(new RegisterBody.IntentionRequestDTO()));
        body.IntentionRequest.get(0).oneCategroyId = "1";
        LoginBean registered = HttpClient.getApi().register(body).blockingFirst();
        assertTrue(registered.Msg, registered.Success);
        // The registration response is stored as the login data, so the screen acts for the new
        // account.
        CacheUtil.getInstance().setLoginData(registered);

        EnterpriseCertActivity a = launch(EnterpriseCertActivity.class);
        upload(a, R.id.addImg, file("licence.jpg", new byte[]{4, 5, 6}));
        // Each wait for a delete or preview view confirms that upload has finished before the next
        // control is tapped.
        waitFor(() -> a.findViewById(R.id.delPhotoImg).getVisibility() == View.VISIBLE);
        upload(a, R.id.uploadwtsLl, file("letter.jpg", new byte[]{7, 8, 9}));
        waitFor(() -> a.findViewById(R.id.photoWtsRl).getVisibility() == View.VISIBLE);
        upload(a, R.id.ttt, file("invoice.jpg", new byte[]{10, 11}));
        waitFor(() -> a.findViewById(R.id.delImg).getVisibility() == View.VISIBLE);
        type(a, R.id.companyNameEt, "苏州新注册材料有限公司");
        type(a, R.id.legalManEt, "李雷");
        type(a, R.id.taxNumberEt, "91320500MA1XYZ0001");
        type(a, R.id.addressEt, "江苏省苏州市工业园区星湖街1号");
        // A landline with a dash is accepted here, so this field is not held to the eleven-digit
        // mobile rule.
        type(a, R.id.contactMobileEt, "0512-66668888");
        type(a, R.id.invoiceBankEt, "中国银行苏州分行");
        type(a, R.id.invoiceBankNoEt, "6216600000000001");
        type(a, R.id.invoiceAddress, "江苏省苏州市工业园区星湖街1号");
        click(a, R.id.submitBtn);
        // A successful submit toasts, sets RESULT_OK and finishes the screen.
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // The screen reopens in view mode; the back office approves at the next request.
        EnterpriseCertActivity view = follow(EnterpriseCertActivity.class);
        // The reopened view-mode screen loads the newly saved company name and again offers
        // "修改信息".
        waitFor(() -> "苏州新注册材料有限公司".equals(text(view, R.id.companyNameEt)));
        assertEquals("修改信息", text(view, R.id.submitBtn));
        EnterpriseCertBean.DataBean saved = HttpClient.getApi().getTheAroRecord().blockingFirst().Data;
        assertEquals("苏州新注册材料有限公司", saved.Name);
        // invoiceImg holds an upload code, and fetching it returns exactly the two bytes uploaded
        // as the invoice.
        try (InputStream in = new URL(server.baseUrl() + "m/api/Upload/Show?code=" + saved.invoiceImg).openStream()) {
            assertArrayEquals(new byte[]{10, 11}, in.readAllBytes());
        }
    }

    @Test
    public void resubmitKeepsTheUploadedLicenceAndLetter() {
        EnterpriseCertActivity a = editSeeded();
        // Only the contact phone changes; the licence and the letter are not uploaded again.
        type(a, R.id.contactMobileEt, "0571-99990000");
        click(a, R.id.submitBtn);
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        EnterpriseCertBean.DataBean saved = HttpClient.getApi().getTheAroRecord().blockingFirst().Data;
        assertEquals("0571-99990000", saved.ContactMobile);
        // The stored record still holds the seeded codes img-license and img-letter, so a resubmit
        // without new uploads sends the existing ones.
        assertEquals("img-license", saved.ImgCode);
        assertEquals("img-letter", saved.File);
    }

    @Test
    public void resubmitKeepsTheInvoiceImage() throws Exception {
        EnterpriseCertActivity a = editSeeded();
        upload(a, R.id.ttt, file("invoice.jpg", new byte[]{10, 11}));
        waitFor(() -> a.findViewById(R.id.delImg).getVisibility() == View.VISIBLE);
        click(a, R.id.submitBtn);
        waitFor(a::isFinishing);
        String invoice = HttpClient.getApi().getTheAroRecord().blockingFirst().Data.invoiceImg;
        // The first submit stored a non-empty invoice code.
        assertFalse(invoice.isEmpty());
        // A second edit of the updated record is submitted with no new upload and must send the
        // same invoice code back.
        EnterpriseCertActivity again = editSeeded();
        click(again, R.id.submitBtn);
        waitFor(again::isFinishing);
        assertEquals(invoice, HttpClient.getApi().getTheAroRecord().blockingFirst().Data.invoiceImg);
    }

    @Test
    public void licenceUploadAfterACancelledInvoiceUploadIsTheLicence() throws Exception {
        EnterpriseCertActivity a = editSeeded();
        // The invoice upload is cancelled at the storage prompt; the next licence upload must
        // still be treated as a licence, which the licence toast proves.
        click(a, R.id.ttt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        upload(a, R.id.addImg, file("photo.jpg", new byte[]{1, 2, 3}));
        waitToast("上传营业执照成功，但无法识别，请输入认证信息！");
    }

    @Test
    public void templateIsDownloadedAndOpened() throws Exception {
        // The template request goes through an HTTP proxy pointed at the test server, so the
        // server answers it; the finally block clears both properties so later tests connect
        // directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            EnterpriseCertActivity a = editSeeded();
            click(a, R.id.downloadWordLl);
            waitToast("下载成功");
            File doc = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "授权委托书.docx");
            // A .docx is a ZIP archive, so a real download starts with the bytes "PK".
            assertEquals("PK", new String(Files.readAllBytes(doc.toPath()), 0, 2, "ISO-8859-1"));
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("application/*", open.getType());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** Harmless mistake: the licence was removed and not uploaded again. */
    @Test
    public void certificationWithoutTheLicenceIsRefused() {
        EnterpriseCertActivity a = editSeeded();
        // Removing the licence preview leaves no licence, so submit only toasts, the screen stays
        // open and the stored Status is still 1.
        click(a, R.id.delPhotoImg);
        click(a, R.id.submitBtn);
        assertEquals("请上传营业执照", toast());
        assertFalse(a.isFinishing());
        assertEquals(1, HttpClient.getApi().getTheAroRecord().blockingFirst().Data.Status);
    }

    /** Required: each field but the contact address, and the authorisation letter. */
    @Test
    public void certificationRequiredFields() {
        EnterpriseCertActivity a = editSeeded();
        // fields and toasts are parallel arrays: the i-th submit must report the i-th field.
        int[] fields = {R.id.companyNameEt, R.id.legalManEt, R.id.taxNumberEt, R.id.addressEt, R.id.contactMobileEt,
                R.id.invoiceBankEt, R.id.invoiceBankNoEt, R.id.invoiceAddress};
        String[] toasts = {"请输入公司名称", "请输入公司法人", "请输入税务识别号", "请输入注册地址", "请输入开票电话",
                "请输入发票开户行", "请输入发票开户行账号", "请输入开票地址"};
        // Every required field and the contact address are emptied; each submit then names the
        // first empty field, and filling it with "x" moves the check on to the next one. The
        // contact address stays empty the whole time, which shows it is not required.
        for (int f : fields) type(a, f, "");
        type(a, R.id.contactAddressEt, "");
        for (int i = 0; i < fields.length; i++) {
            click(a, R.id.submitBtn);
            assertEquals(toasts[i], toast());
            type(a, fields[i], "x");
        }
        // Once every field is filled, deleting the letter yields the letter toast and the screen
        // stays open.
        click(a, R.id.delWtsImg);
        click(a, R.id.submitBtn);
        assertEquals("请上传委托授权书", toast());
        assertFalse(a.isFinishing());
    }
}
