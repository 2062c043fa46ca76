/*
 * Robolectric tests of the account screens. MyMoneyActivity has a two-page pager of balances and
 * arrears, with a remittance-information send. MyAccountActivity shows the capital flow, with
 * paging, record details and month, trade-type and mode filters. The static helpers are shared
 * with other tests. page and pageShows find pager pages by fragment tag, laidOut forces a list to
 * lay out its rows, and rows, count and pick read and drive the capital-flow list and its
 * drop-down filters.
 */
package com.calvafen.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.ui.GetCapitalDetailActivity;
import com.calvafen.app.ui.MyAccountActivity;
import com.calvafen.app.ui.MyMoneyActivity;
import com.loper7.date_time_picker.DateTimePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Jobs 70-72: my account (balances, arrears, remittance information) and the capital flow. */
public class MoneyTest extends JobSupport {

    /** The view of the account page at position (0 balances, 1 arrears), once it exists. */
    static View page(MyMoneyActivity activity, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position. Before the page is created, or while its view is not made, this
        // returns null.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return f == null ? null : f.getView();
    }

    /**
     * Any shown text that contains the wanted text matches, not only an exact one.
     */
    static boolean pageShows(MyMoneyActivity activity, int position, String text) {
        View v = page(activity, position);
        return v != null && texts(v).stream().anyMatch(t -> t.contains(text));
    }

    /** Lays a list out at phone size so its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs force a 1080 by 1920 size whatever the parent is. The layout then places
        // the list at the origin, so it binds as many rows as fit that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The titles (trade type and mode) of the rows shown by the capital-flow list. */
    static String rows(MyAccountActivity activity) {
        // Row texts are joined with "|". A single row's title can itself hold "\r\n" line breaks.
        return String.join("|", texts(laidOut(activity.findViewById(R.id.recyclerView))));
    }

    /**
     * The adapter count includes every loaded record, not only the rows laid out as views.
     */
    static int count(MyAccountActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Opens a filter drop-down and taps the entry with that name. */
    static void pick(MyAccountActivity activity, int filter, String name) {
        activity.findViewById(filter).performClick();
        // The popup is the latest one the application shadow recorded, which is the one the click
        // just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = laidOut(popup.getContentView().findViewById(R.id.recyclerView));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Titles must match exactly. Only rows that fit the laid-out height are searched.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                list.getChildAt(i).performClick();
                // A pick must also dismiss the drop-down.
                assertFalse(popup.isShowing());
                return;
            }
        }
        // Reached when no laid-out row carries the name.
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void balancesAndArrearsTabs() {
        login();
        MyMoneyActivity activity = launch(MyMoneyActivity.class);
        // Both pages load on their own, so the wait covers each of them.
        waitFor(() -> pageShows(activity, 0, "电汇余额(元)：500000") && pageShows(activity, 1, "总计欠款(元)：50000"));
        List<String> balances = texts(page(activity, 0));
        assertTrue(balances.contains("承兑余额(元)：300000"));
        assertTrue(balances.contains("江苏有机硅贸易有限公司"));
        // A second balance entry, from the second seller.
        assertTrue(balances.contains("电汇余额(元)：20000"));

        // Tapping my2Tv switches the pager to the arrears page at position 1.
        activity.findViewById(R.id.my2Tv).performClick();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        List<String> arrears = texts(page(activity, 1));
        assertTrue(arrears.contains("浙江硅业销售有限公司"));
        // a seller with nothing owed is left out of the arrears
        assertFalse(arrears.contains("江苏有机硅贸易有限公司"));
    }

    @Test
    public void pagesShowTheirDataAfterARecreation() {
        login();
        // The controller is kept so the activity can be recreated below.
        ActivityController<MyMoneyActivity> c = Robolectric.buildActivity(MyMoneyActivity.class).setup();
        waitFor(() -> pageShows(c.get(), 0, "电汇余额(元)：500000") && pageShows(c.get(), 1, "总计欠款(元)：50000"));
        // recreate replaces the activity instance. The pages must then be found and filled again
        // in the new one.
        c.recreate();
        // The new instance must be fetched, because the old one and its fragments are destroyed.
        MyMoneyActivity activity = c.get();
        waitFor(() -> pageShows(activity, 0, "电汇余额(元)：500000") && pageShows(activity, 1, "总计欠款(元)：50000"));
    }

    @Test
    public void remittanceInformationIsShownAndSent() {
        login();
        MyMoneyActivity activity = launch(MyMoneyActivity.class);
        waitFor(() -> pageShows(activity, 0, "浙江硅业销售有限公司"));
        // The first balance row's next button opens the remittance information.
        laidOut(page(activity, 0).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.next).performClick();
        waitShown(activity, "开户行：中国银行杭州分行");
        assertTrue(shows(activity, "户名：浙江硅业销售有限公司"));
        assertTrue(shows(activity, "开户行账号：3566 0001 2345 6789"));
        assertTrue(shows(activity, "大额行号：104331000011"));
        // MOBILE is the JobSupport constant, shown as part of the information.
        assertTrue(shows(activity, MOBILE));

        // The ok button is looked up from the window's decor view rather than through
        // activity.findViewById.
        activity.getWindow().getDecorView().findViewById(R.id.okTv).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The send's answer arriving after the buyer has left the screen is still shown. */
    @Test
    public void remittanceSentAfterLeavingTheScreen() {
        login();
        ActivityController<MyMoneyActivity> screen = Robolectric.buildActivity(MyMoneyActivity.class).setup();
        MyMoneyActivity activity = screen.get();
        waitFor(() -> pageShows(activity, 0, "浙江硅业销售有限公司"));
        laidOut(page(activity, 0).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.next).performClick();
        waitShown(activity, "开户行：中国银行杭州分行");
        activity.getWindow().getDecorView().findViewById(R.id.okTv).performClick();
        // The screen is destroyed right after the send, so its answer arrives with no live
        // activity. The toast must still appear.
        screen.pause().stop().destroy();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A total of occupied credit with cents is read: the arrears show. */
    @Test
    public void occupiedCreditWithCentsIsRead() {
        // The second test account's data holds an occupied-credit total with cents.
        login("13800138001");
        MyMoneyActivity activity = launch(MyMoneyActivity.class);
        waitFor(() -> pageShows(activity, 1, "总计欠款(元)：1200.5"));
    }

    @Test
    public void capitalFlowPagesAndOpensARecord() {
        login();
        MyAccountActivity activity = launch(MyAccountActivity.class);
        // The first page holds ten records.
        waitFor(() -> count(activity) == 10);
        // newest first
        assertTrue(rows(activity).startsWith("支付订单（电汇余额）|浙江硅业销售有限公司\r\n支付订单SO1004|2024-06-01 14:00:00|-¥116,400.00"));
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // a failed page is asked for again by the next load-more
        loadMoreAfterAFailedOne(refresh, "/GetCapitalDetails");
        // Twelve means the second page added its two records once, neither lost nor doubled.
        waitFor(() -> count(activity) == 12);

        laidOut(activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(GetCapitalDetailActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is launched with the very intent the row started.
        GetCapitalDetailActivity details = launch(GetCapitalDetailActivity.class, next);
        waitShown(details, "支付订单SO1004");
        for (String shown : new String[]{"2024-06-01 14:00:00", "浙江硅业销售有限公司", "支付订单", "电汇余额", "-¥116,400.00"}) {
            assertTrue(shown, shows(details, shown));
        }
    }

    @Test
    public void capitalFlowFiltersByMonthTradeTypeAndMode() {
        login();
        MyAccountActivity activity = launch(MyAccountActivity.class);
        waitFor(() -> count(activity) == 10);

        activity.findViewById(R.id.time).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar february = Calendar.getInstance();
        // Any day inside the month selects the whole month. Noon on the 15th keeps clear of both
        // month edges.
        february.set(2024, Calendar.FEBRUARY, 15, 12, 0, 0);
        ((DateTimePicker) popup.findViewById(R.id.picker)).setMillisecond(february.getTimeInMillis());
        popup.findViewById(R.id.confirm_button).performClick();
        // 2024-02-01 00:00:00 to 2024-02-29 16:00:00 are in; 2024-01-31 23:59:59 and 2024-03-01 are not
        waitFor(() -> count(activity) == 4);
        String feb = rows(activity);
        assertTrue(feb.contains("2024-02-29 16:00:00") && feb.contains("2024-02-01 00:00:00"));

        // The trade-type filter on top of the month leaves two records.
        pick(activity, R.id.qwe, "支付订单");
        waitFor(() -> count(activity) == 2);
        // The number of pieces minus one counts occurrences of "支付订单（". split drops trailing
        // empties, but the delimiter is never last here.
        assertEquals(2, rows(activity).split("支付订单（").length - 1);

        // The mode filter narrows the two records further to one, so the filters combine.
        pick(activity, R.id.wer, "信用额度");
        waitFor(() -> count(activity) == 1);
        assertTrue(rows(activity).contains("支付订单SO1003"));
    }
}
