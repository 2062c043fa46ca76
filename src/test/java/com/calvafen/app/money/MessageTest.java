package com.calvafen.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.fragment.MessageChildFragment;
import com.calvafen.app.fragment.MessageFragment;
import com.calvafen.app.ui.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.List;

/** Jobs 74-75: the message lists with their counts; reading, deleting, marking all read. */
public class MessageTest extends JobSupport {

    /** The messages tab of a logged-in buyer, once both counts have arrived. */
    static MainActivity messages(String all, String unread) {
        login();
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(3).performClick();
        waitFor(() -> shows(main, "全部(" + all + ")") && shows(main, "未读(" + unread + ")"));
        return main;
    }

    /** The list of the page at position (0 all, 1 unread); the pages are the messages tab's own. */
    static RecyclerView list(MainActivity main, int position) {
        Fragment messages = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        for (Fragment f : messages.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageChildFragment && f.requireArguments().getInt("status") == position && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                return MoneyTest.laidOut(list);
            }
        }
        return null;
    }

    /** No reload of the page's list is under way. */
    static boolean settled(MainActivity main, int position) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(main, position).getParent();
        return refresh.getState() == RefreshState.None;
    }

    static int count(MainActivity main, int position) {
        RecyclerView list = list(main, position);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    static List<String> texts(RecyclerView list) {
        return JobSupport.texts(list);
    }

    @Test
    public void listsAllAndUnreadWithCounts() {
        MainActivity main = messages("3", "2");
        waitFor(() -> count(main, 0) == 3);
        List<String> all = texts(list(main, 0));
        assertTrue(all.containsAll(List.of("【订单审核通过】", "【合同审核未通过】", "【订单已发货】", "2024-06-09 11:00:00")));

        main.findViewById(R.id.noReadMessageNumTv).performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> count(main, 1) == 2);
        List<String> unread = texts(list(main, 1));
        assertTrue(unread.containsAll(List.of("【订单审核通过】", "【合同审核未通过】")));
        assertFalse(unread.contains("【订单已发货】"));
    }

    /** Logged out, the lists end their refresh instead of spinning on. */
    @Test
    public void loggedOutListsEndTheirRefresh() {
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(3).performClick();
        waitFor(() -> list(main, 0) != null && settled(main, 0));
    }

    /** A failed load-more asks for the same page again: the message it missed shows. */
    @Test
    public void failedLoadMoreAsksForThatPageAgain() {
        login();
        // each order brings a submitted and an approved message: 3 seeded + 18 = 21, one more than a page
        for (int i = 0; i < 9; i++) submitOrder();
        MainActivity main = messages("21", "20");
        waitFor(() -> count(main, 0) == 20);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(main, 0).getParent();
        loadMoreAfterAFailedOne(refresh, "/GetMessageListData");
        waitFor(() -> count(main, 0) == 21);
    }

    @Test
    public void readDeleteAndReadAllMoveTheUnreadCount() {
        MainActivity main = messages("3", "2");
        waitFor(() -> count(main, 0) == 3);
        // row 0 is the newest, unread message: its read action marks it read
        View first = list(main, 0).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.readTv).getVisibility());
        first.findViewById(R.id.readTv).performClick();
        waitFor(() -> shows(main, "未读(1)") && settled(main, 0));

        // the swipe menu's delete on row 2 (a read message)
        list(main, 0).getChildAt(2).findViewById(R.id.delTv).performClick();
        waitFor(() -> shows(main, "全部(2)") && count(main, 0) == 2);
        assertTrue(shows(main, "未读(1)"));
        assertFalse(texts(list(main, 0)).contains("【订单已发货】"));

        main.findViewById(R.id.noReadMessageNumTv).performClick();
        waitFor(() -> count(main, 1) == 1);
        main.findViewById(R.id.clearUnReaderLl).performClick();
        waitFor(() -> count(main, 1) == 0 && shows(main, "未读(0)"));
        assertEquals(2, count(main, 0));
    }
}
