/*
 * Drives ContractManagerActivity under Robolectric against the seeded data reached through
 * HttpClient. It checks each status tab's rows and badges, the filter popup, remarks, adding and
 * deleting signed images, withdrawing, the PDF download and the image preview. The field a holds
 * the screen under test, and tab, pulled, page, loaded and empty all read it, so open or the test
 * itself must set it first. page finds the current ViewPager2 page through the fragment tag "f"
 * plus its position, and loaded waits until that page shows rows or its empty layout. Tabs keep
 * what they loaded, so a test that moves a contract to another status waits for its own tab to
 * empty and then pulls the other tab to refresh it.
 */
package com.calvafen.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.R;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.ContractBody;
import com.calvafen.app.net.response.ContractResponse;
import com.calvafen.app.ui.ContractManagerActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.OrderDetailsActivity;
import com.calvafen.app.ui.PreViewActivity;
import com.loper7.date_time_picker.DateTimePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;

/** Jobs 64-69: contract list per status and its filter, remark, images, withdrawing, download, preview. */
public class ContractTest extends OrdersBase {
    /**
     * Set by open or directly by a test. After a recreate it must be reassigned, or the helpers
     * would read the destroyed instance.
     */
    private ContractManagerActivity a;

    /**
     * Logs in before the launch so the screen's first list request runs for the seeded user. It
     * also stores the screen in a for the helpers.
     */
    private ContractManagerActivity open(Intent intent) {
        login();
        a = launch(ContractManagerActivity.class, intent);
        return a;
    }

    /** Shows tab i (by its indicator) and waits for its answer; returns the list. */
    private RecyclerView tab(int i) {
        // Index 0 is the unfiltered tab and 1 to 4 are the status tabs used in the table below.
        // Any i outside 0..4 throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.indicatorLl1, R.id.indicatorLl2, R.id.indicatorLl3, R.id.indicatorLl4, R.id.indicatorLl5};
        a.findViewById(ids[i]).performClick();
        return loaded();
    }

    /** Shows tab i and pulls it to refresh (other tabs keep what they loaded); returns the list. */
    private RecyclerView pulled(int i) {
        tab(i);
        ((SmartRefreshLayout) page().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        return loaded();
    }

    private View page() {
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its position. Until
        // that fragment is attached this returns null, and loaded keeps waiting.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) a.findViewById(R.id.viewPager)).getCurrentItem());
        return f == null ? null : f.getView();
    }

    private RecyclerView loaded() {
        // page() is checked for null first so the casts cannot throw while the pager is still
        // building. An empty layout also ends the wait, so a tab with no contracts does not hang.
        until(() -> page() != null && (((RecyclerView) page().findViewById(R.id.recyclerView)).getChildCount() > 0
                || page().findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE));
        return page().findViewById(R.id.recyclerView);
    }

    private boolean empty() {
        // Only valid after loaded, since it does not guard against a null page.
        return page().findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE;
    }

    private static int background(View v) {
        // Robolectric records the resource a drawable was inflated from, so a badge colour can be
        // compared as its shape drawable's resource id.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Recreated (e.g. on rotation), the contract screen comes back with its list. */
    @Test
    public void recreatedScreenKeepsItsList() {
        login();
        // A controller is used instead of launch so that recreate can be driven on the same
        // screen.
        ActivityController<ContractManagerActivity> screen = Robolectric.buildActivity(ContractManagerActivity.class).setup();
        a = screen.get();
        loaded();
        screen.recreate();
        // recreate builds a new instance; without this line loaded would poll the old, destroyed
        // one.
        a = screen.get();
        assertTrue(loaded().getChildCount() > 0);
    }

    @Test
    public void eachStatusTabListsItsContractsWithTheirTextAndColour() {
        login();
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(4).performClick();
        // The fifth bottom tab inflates its page lazily, so the hetong entry is awaited before it
        // is clicked.
        until(() -> main.findViewById(R.id.hetong) != null);
        main.findViewById(R.id.hetong).performClick();
        Intent next = nextStarted(main);
        // Coming from this entry there is no order filter, so all 11 seeded contracts are listed.
        assertNull(next.getStringExtra("OrderId"));
        a = launch(ContractManagerActivity.class, next);
        RecyclerView all = loaded();
        assertEquals(11, all.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) { // rows are reused while scrolling: each shows its own status's buttons
            View r = rowAt(all, i);
            String status = text(r, R.id.statusTv), no = text(r, R.id.contractIdTv);
            // The contract number is the assertion message, so a failure names the row. huichuan
            // must show only on 审核中 rows and down only on 未通过 rows.
            assertEquals(no, status.equals("审核中"), r.findViewById(R.id.huichuan).getVisibility() == View.VISIBLE);
            assertEquals(no, status.equals("未通过"), r.findViewById(R.id.down).getVisibility() == View.VISIBLE);
        }
        // tab -> ContractStatus, and status -> text and badge colour
        Object[][] tabs = {{1, "HT1002", "待回传", R.drawable.shape_circle_hui_bg, 1}, {2, "HT1003", "审核中", R.drawable.shape_circle_yellow_bg, 1},
                {3, "HT1014", "未通过", R.drawable.shape_red_poing_bg, 1}, {4, "HT1004", "已通过", R.drawable.shape_circle_green_bg, 8}};
        // Each entry holds the tab index, a contract number in it, its status text, its badge
        // drawable and the tab's item count. For example, tab 4 lists 8 contracts with green
        // badges.
        for (Object[] t : tabs) {
            RecyclerView list = tab((Integer) t[0]);
            View row = row(list, "合同编号:" + t[1]);
            assertEquals(t[2], text(row, R.id.statusTv));
            assertEquals(t[3], background(row.findViewById(R.id.statusTv)));
            assertEquals(t[4], list.getAdapter().getItemCount());
        }
    }

    @Test
    public void filterByOrderThenByDates() {
        // The OrderId extra filters the list on arrival, so only SO1002's single contract is
        // shown.
        open(new Intent().putExtra("OrderId", "SO1002"));
        RecyclerView list = loaded();
        assertEquals(1, list.getAdapter().getItemCount());
        a.findViewById(R.id.indicatorLl6).performClick();
        // indicatorLl6 opens the filter as a popup window, and its order field is pre-filled from
        // the extra.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("SO1002", ((EditText) pop.findViewById(R.id.orderIdEt)).getText().toString());
        pop.findViewById(R.id.cancelTv).performClick(); // 重置
        // Reset drops the order filter, so the list reloads to all 11 contracts.
        until(() -> list.getAdapter().getItemCount() == 11);
        pick(pop.findViewById(R.id.start), LocalDate.of(2024, 6, 8));
        pick(pop.findViewById(R.id.end), LocalDate.of(2024, 6, 9));
        // The picked start date is shown in the field as yyyy-MM-dd.
        assertEquals("2024-06-08", text(pop, R.id.start));
        pop.findViewById(R.id.okTv).performClick();
        // Only HT1002 and HT1003 fall between 2024-06-08 and 2024-06-09.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, "HT1003") != null && row(list, "HT1002") != null);
    }

    @Test
    public void orderNumberTypedJustBeforeOkFilters() {
        open(new Intent());
        RecyclerView list = loaded();
        a.findViewById(R.id.indicatorLl6).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.orderIdEt)).setText("SO1002"); // the field keeps its focus
        // The filter must read the text even though the field never lost focus.
        pop.findViewById(R.id.okTv).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Opens the date dialog for the field, sets the picker found by its "picker" tag, then
     * confirms with the view tagged "choose". For 2024-06-08 it sets local midnight plus 3,600,000
     * ms, which is 01:00 that day.
     */
    private static void pick(View field, LocalDate day) {
        field.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((DateTimePicker) d.findViewById(android.R.id.content).findViewWithTag("picker"))
                .setMillisecond(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 3600_000);
        d.findViewById(android.R.id.content).findViewWithTag("choose").performClick();
    }

    @Test
    public void remarkIsSavedWhenTheFieldLosesFocus() {
        open(new Intent());
        EditText note = row(loaded(), "HT1002").findViewById(R.id.note);
        note.requestFocus();
        note.setText("请加急盖章");
        // Losing focus is what triggers the save, and the test then waits for the confirmation
        // toast.
        note.clearFocus();
        until(() -> toasted("备注已保存"));
        // Reads the list back through the API rather than the screen, so the remark is checked as
        // stored. The first contract of that answer must carry it.
        ContractResponse saved = HttpClient.getApi().GetContractList(new ContractBody(1, 20, 10)).blockingFirst();
        assertEquals("请加急盖章", saved.Data.get(0).userRemark);
    }

    @Test
    public void signedImageAddedToAContractToReturn() throws Exception {
        open(new Intent());
        // Tab 1 lists the contracts still to be returned, HT1002 among them.
        RecyclerView list = tab(1);
        RecyclerView images = row(list, "HT1002").findViewById(R.id.imageRecyclerView);
        // A single cell means the row holds no image yet, only the add cell.
        until(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.addImg).performClick(); // the add cell
        // peek waits without consuming the Intent; the next line takes it.
        until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File photo = File.createTempFile("signed", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Delivers the picker's result as a file Uri pointing at the temp file, as if a user had
        // chosen it.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> toasted("上传成功"));
        // Once uploaded, HT1002 leaves tab 1, which then shows its empty layout.
        until(this::empty); // returned: no longer to return
        RecyclerView all = pulled(0);
        until(() -> "已通过".equals(text(row(all, "HT1002"), R.id.statusTv)));
    }

    @Test
    public void signedImagesOfARefusedContractCanBeDeleted() {
        open(new Intent());
        // Tab 3 lists refused contracts. HT1014's row there has one image with a delete button.
        RecyclerView images = row(tab(3), "HT1014").findViewById(R.id.imageRecyclerView);
        until(() -> images.getChildCount() == 2); // one image and the add cell
        View del = images.getChildAt(0).findViewById(R.id.delImg);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        until(this::empty); // no images left: back to 待回传
        // The other tab kept its old list, so it is pulled to refresh before HT1014 is looked for.
        RecyclerView toReturn = pulled(1);
        until(() -> row(toReturn, "HT1014") != null);
    }

    @Test
    public void imagesCannotBeAddedBeforeTheContractWasDownloaded() {
        login();
        // submitOrder creates a fresh order, so its contract has never been downloaded.
        String order = submitOrder();
        a = launch(ContractManagerActivity.class, new Intent().putExtra("OrderId", order)); // its next request approved it: a new contract
        RecyclerView images = loaded().getChildAt(0).findViewById(R.id.imageRecyclerView);
        until(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.addImg).performClick();
        until(() -> toasted("请先下载合同"));
        // No picker may be started; the screen only asks for the download first.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void withdrawingTheReturnedContract() {
        open(new Intent());
        RecyclerView list = tab(2);
        // On a 审核中 row in tab 2 this button withdraws the returned contract, and HT1003 goes back
        // to tab 1.
        click(row(list, "HT1003"), "回传合同");
        until(() -> toasted("撤回成功"));
        until(this::empty);
        RecyclerView toReturn = pulled(1);
        until(() -> row(toReturn, "HT1003") != null);
    }

    @Test
    public void downloadingARefusedContractOpensThePdf() throws Exception {
        open(new Intent());
        View row = row(tab(3), "HT1014");
        click(row, "查看原因");
        // 查看原因 shows the stored refusal reason.
        until(() -> shows(a, "签章不清晰，请重新上传"));
        click(row, "下载合同");
        until(() -> toasted("下载成功"));
        // The file is named after the contract's order number and saved in the app's external
        // files directory.
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "销售合同SO1014.pdf");
        // ISO-8859-1 maps each byte to one char, so the binary header can be compared as a string.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Intent view = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/*", view.getType());
        click(row, "查看订单");
        Intent order = nextStarted(a);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // Order details take the id under the key "orderId", unlike "OrderId" for the contract
        // screen.
        assertEquals("SO1014", order.getStringExtra("orderId"));
    }

    @Test
    public void tappingASignedImageOpensItsPreview() {
        open(new Intent());
        RecyclerView images = row(tab(2), "HT1003").findViewById(R.id.imageRecyclerView);
        // Two cells means one signed image plus the add cell. The image cell reuses the addImg id,
        // and tapping it starts the preview.
        until(() -> images.getChildCount() == 2);
        images.getChildAt(0).findViewById(R.id.addImg).performClick();
        Intent next = nextStarted(a);
        assertEquals("img-contract1", next.getStringExtra("img"));
        // Launching the preview with that Intent must show its title text.
        PreViewActivity preview = launch(PreViewActivity.class, next);
        assertTrue(shows(preview, "预览图像"));
    }
}
