package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.ui.SearchActivity;
import com.calvafen.app.utils.CacheUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;


/** Jobs 10–13: search screen (recommendations, suggestions, paged results, history) and its rules. */
public class SearchTest extends JobSupport {

    private static RecyclerView list(SearchActivity a, int id) {
        return a.findViewById(id);
    }

    private static int count(SearchActivity a, int id) {
        return list(a, id).getAdapter().getItemCount();
    }

    /** Opens search from the home tab's search bar, as a user does. */
    private static SearchActivity openSearch() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.searchRl).performClick();
        return launch(SearchActivity.class, nextStarted(main));
    }

    private static void search(SearchActivity a, String word) {
        ((EditText) a.findViewById(R.id.searchEt)).setText(word);
        a.findViewById(R.id.searchTv).performClick();
    }

    /** Job 10: the recommend grid fills on open. */
    @Test
    public void openShowsRecommendations() {
        SearchActivity a = openSearch();
        waitFor(() -> count(a, R.id.recyclerView) == 3);
        waitShown(a, "有机硅 DMC DMC 桶装系列");
    }

    /** Job 11: typing lists suggestions, a tap opens the product; emptying the box shows history again. */
    @Test
    public void typingShowsSuggestions() {
        CacheUtil.getInstance().addHistory("有机硅");
        SearchActivity a = openSearch();
        ((EditText) a.findViewById(R.id.searchEt)).setText("dmc");
        waitFor(() -> count(a, R.id.recyclerViewTip) == 2);
        waitShown(a, "有机硅 DMC");
        assertEquals(View.GONE, list(a, R.id.recyclerViewHistory).getVisibility());
        list(a, R.id.recyclerViewTip).getChildAt(0).findViewById(R.id.title).performClick();
        Intent next = nextStarted(a);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p3", next.getStringExtra("PDId"));

        ((EditText) a.findViewById(R.id.searchEt)).setText("");
        assertEquals(View.VISIBLE, list(a, R.id.recyclerViewHistory).getVisibility());
        waitShown(a, "有机硅");
    }

    /** Job 12: a search lists the results, saves the word in history, and a result opens its product. */
    @Test
    public void searchListsResultsAndSavesHistory() {
        SearchActivity a = openSearch();
        search(a, "工业硅");
        waitFor(() -> list(a, R.id.recyclerViewResult).getVisibility() == View.VISIBLE && list(a, R.id.recyclerViewResult).getChildCount() == 3);
        assertTrue(shows(a, "工业硅 553") && shows(a, "工业硅 441") && shows(a, "工业硅 3303"));
        assertEquals(Arrays.asList("工业硅"), CacheUtil.getInstance().getHistory());
        list(a, R.id.recyclerViewResult).getChildAt(0).performClick();
        assertEquals(ProductDetailsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** Job 13: a history term searches again when tapped; "x" deletes it. */
    @Test
    public void historyTapSearchesAndDeleteRemoves() {
        CacheUtil.getInstance().addHistory("有机硅");
        CacheUtil.getInstance().addHistory("工业硅");
        SearchActivity a = openSearch();
        waitFor(() -> list(a, R.id.recyclerViewHistory).getChildCount() == 2);
        list(a, R.id.recyclerViewHistory).getChildAt(0).findViewById(R.id.title).performClick();
        assertEquals("有机硅", ((EditText) a.findViewById(R.id.searchEt)).getText().toString());
        waitFor(() -> list(a, R.id.recyclerViewResult).getVisibility() == View.VISIBLE && list(a, R.id.recyclerViewResult).getChildCount() == 1);
        assertTrue(shows(a, "有机硅 DMC"));

        ((EditText) a.findViewById(R.id.searchEt)).setText("");
        waitFor(() -> list(a, R.id.recyclerViewHistory).getChildCount() == 2);
        list(a, R.id.recyclerViewHistory).getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals(Arrays.asList("有机硅"), CacheUtil.getInstance().getHistory());
        assertEquals(1, count(a, R.id.recyclerViewHistory));
    }

    /** Harmless mistake: tapping "搜索" with an empty box neither searches nor saves anything. */
    @Test
    public void emptySearchIsIgnored() {
        SearchActivity a = openSearch();
        search(a, "");
        waitFor(() -> count(a, R.id.recyclerView) == 3);
        assertEquals(View.GONE, list(a, R.id.recyclerViewResult).getVisibility());
        assertTrue(CacheUtil.getInstance().getHistory().isEmpty());
    }

    /** Rule: searching again after logging in shows the prices on the rows that the anonymous search hid them on. */
    @Test
    public void pricesShowOnRowsThatHidThem() {
        SearchActivity a = openSearch();
        search(a, "工业硅");
        waitFor(() -> list(a, R.id.recyclerViewResult).getChildCount() == 3);
        assertEquals(View.GONE, list(a, R.id.recyclerViewResult).getChildAt(0).findViewById(R.id.priceTv).getVisibility());
        login();
        search(a, "工业硅");
        waitFor(() -> !text(list(a, R.id.recyclerViewResult).getChildAt(0), R.id.priceTv).isEmpty());
        assertEquals(View.VISIBLE, list(a, R.id.recyclerViewResult).getChildAt(0).findViewById(R.id.priceTv).getVisibility());
    }

    /** Adds n products named prefix+i to the server's catalogue (test data for paging). */
    private static void addProducts(String prefix, int n) throws Exception {
        JsonArray products = serverData().getAsJsonArray("products");
        for (int i = 1; i <= n; i++) {
            products.add(JsonParser.parseString("{\"Id\":\"x" + i + "\",\"Name\":\"" + prefix + i + "\",\"CategoryId\":\"cat1\",\"Images\":[]}"));
        }
    }

    /** Rule: results page by 20 while fewer than Total are shown and stop at Total (a failed page is asked for again); Total 0 shows the empty view. */
    @Test
    public void pagingStopsAtTotal() throws Exception {
        addProducts("硅粉 ", 21);
        SearchActivity a = openSearch();
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
        search(a, "硅粉");
        waitFor(() -> count(a, R.id.recyclerViewResult) == 20);
        loadMoreAfterAFailedOne(refresh, "/GetSearchProductsInfo");
        waitFor(() -> count(a, R.id.recyclerViewResult) == 21);
        assertEquals(View.VISIBLE, a.findViewById(R.id.footBottom).getVisibility());
        assertFalse(refresh.autoLoadMore());

        search(a, "不存在的商品");
        waitFor(() -> count(a, R.id.recyclerViewResult) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.none).getVisibility());
    }
}
