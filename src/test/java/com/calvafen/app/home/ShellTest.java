/*
 * Robolectric tests that drive MainActivity the way a user would: the private helpers click a
 * bottom tab by its position in the tabLl bar and look up RecyclerViews by id. The waits and
 * checks come from JobSupport. Each test logs in or plants a session first if it needs one,
 * launches the screen, then waits on shown text or on list sizes before it asserts, because the
 * data arrives asynchronously from the test server.
 */
package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.fragment.ClassificationFragment;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2, 3, 7 and 14: the main shell, forced re-login, category icon and the category tree. */
public class ShellTest extends JobSupport {

    /**
     * Positions are zero-based children of the tab bar. A position past the last child makes
     * getChildAt return null, so the click throws a NullPointerException.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(index).performClick();
    }

    private static RecyclerView list(MainActivity main, int id) {
        // The generic findViewById casts at the return, so an id that belongs to a view of another
        // type fails here with a ClassCastException.
        return main.findViewById(id);
    }

    /** Job 2: the messages tab shows the server's unread count. */
    @Test
    public void messagesTabShowsUnreadCount() {
        // The session must exist before launch, because the messages tab loads its counts when it
        // opens.
        login();
        MainActivity main = launch(MainActivity.class);
        tab(main, 3);
        waitShown(main, "未读(2)");
    }

    /** Job 3: a 401 answer drops the session and opens the login screen. */
    @Test
    public void expiredSessionOpensLoginAndClearsSession() {
        // A session holding a token that the server answers with 401 is planted straight into the
        // cache, with no login call.
        LoginBean stale = new LoginBean();
        stale.Data = "expired-token";
        CacheUtil.getInstance().onlySetLoginData(stale);
        MainActivity main = launch(MainActivity.class);
        tab(main, 4);
        // The wait ends only once the 401 has been handled, so the intent and cache checks below
        // see its effects.
        waitFor(() -> !CacheUtil.getInstance().isLogin());
        // The application's queue of started intents is read, so the login screen counts whichever
        // component started it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored login data must be gone as well, not just the logged-in state turned off.
        assertNull(CacheUtil.getInstance().getLoginData());
    }

    /** Job 7: a home category icon opens the classification tab with that category selected. */
    @Test
    public void homeCategoryOpensClassificationWithItSelected() {
        MainActivity main = launch(MainActivity.class);
        // The home category list must hold both icons before the second one (index 1) can be
        // clicked.
        waitFor(() -> list(main, R.id.classificationRecyclerView).getChildCount() == 2);
        list(main, R.id.classificationRecyclerView).getChildAt(1).performClick();
        waitShown(main, "有机硅 DMC");
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClassificationFragment && f.isVisible()));
        // The selected category's tab shows, while the other category's level-2 tab and product
        // stay hidden. That proves the second category is selected, not the first.
        assertTrue(shows(main, "单体"));
        assertFalse(shows(main, "化学级"));
        assertFalse(shows(main, "工业硅 553"));
    }

    /** The tree loaded twice (a pause and resume while it loads) shows each product once. */
    @Test
    public void treeLoadedTwiceShowsEachProductOnce() {
        // The controller is kept so the test can pause and resume the activity while the tree is
        // loading.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        tab(main, 1);
        // The resume while the first load is still running starts a second load of the same tree.
        screen.pause().resume();
        waitShown(main, "工业硅 3303");
        // settle lets the second load finish as well, so a duplicate would already be counted
        // below.
        settle();
        // Three products are expected. A doubled load without de-duplication would give a larger
        // adapter count.
        assertEquals(3, list(main, R.id.fragment_classification_commodity_recyclerview).getAdapter().getItemCount());
    }

    /** Job 14: the tree shows level 1, the "全部" tab and level 2 tabs; a tab filters, a cell opens the product. */
    @Test
    public void classificationTabBrowsesTree() {
        MainActivity main = launch(MainActivity.class);
        tab(main, 1);
        waitShown(main, "工业硅 3303");
        assertTrue(shows(main, "有机硅") && shows(main, "全部") && shows(main, "化学级") && shows(main, "冶金级"));
        assertTrue(shows(main, "工业硅 553") && shows(main, "工业硅 441"));
        ViewGroup tabs = main.findViewById(R.id.ll_cla_f_table);
        // The label check makes sure the click below lands on the 冶金级 tab.
        assertEquals("冶金级", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        // The filter has taken effect once a product of the other level-2 tab disappears.
        waitFor(() -> !shows(main, "工业硅 553"));
        RecyclerView grid = list(main, R.id.fragment_classification_commodity_recyclerview);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent next = nextStarted(main);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The product id travels in the "PDId" extra.
        assertEquals("p4", next.getStringExtra("PDId"));
    }
}
