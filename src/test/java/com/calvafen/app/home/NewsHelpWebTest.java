/*
 * Covers the news screen, the help centre and the web view screen under Robolectric. `clickText`
 * and `find` locate a view by its exact text and tap whatever ancestor handles the click, so the
 * tests act the way a user taps. Each screen the taps open is then built from the intent they
 * queue, and the tests check what its `WebView` was given to load. One test drives
 * `NewsListAdapter` alone in a bare `RecyclerView` to check its row dividers across paging.
 */
package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.adapter.NewsListAdapter;
import com.calvafen.app.net.response.NewsListBean;
import com.calvafen.app.ui.HelpActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.NewsActivity;
import com.calvafen.app.ui.NewsDetailsActivity;
import com.calvafen.app.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Jobs 76–78: news tabs and details, the help centre, the web view screen. */
public class NewsHelpWebTest extends JobSupport {

    /** Clicks the nearest clickable ancestor of the visible TextView showing exactly text. */
    private static void clickText(View root, String text) {
        // Text views inside a row usually have no listener, so the loop walks up parents until it
        // reaches the view that handles the click.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // The search is depth-first, pre-order and matches whole text only; the first match wins,
        // and the result is null when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Job 76: the news banner's tab 2 opens 行情波动; a row opens its details with the server's HTML. */
    @Test
    public void newsTabListsAndDetailsShowHtml() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("link", "2");
        NewsActivity news = launch(NewsActivity.class, start);
        // The "link" extra "2" opens the second page, which is index 1 of the zero-based
        // `ViewPager`.
        assertEquals(1, ((ViewPager) news.findViewById(R.id.viewPager)).getCurrentItem());
        waitShown(news, "553#价格小幅回落");
        assertTrue(shows(news, "DMC价格持稳") && shows(news, "硅业要闻") && shows(news, "硅云头条"));
        clickText(news.getWindow().getDecorView(), "553#价格小幅回落");
        NewsDetailsActivity details = launch(NewsDetailsActivity.class, nextStarted(news));
        assertTrue(shows(details, "553#价格小幅回落"));
        WebView web = details.findViewById(R.id.contentWebView);
        // The HTML is loaded only after the details answer arrives, so the test waits until
        // `loadDataWithBaseURL` has been called at all.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>"));
    }

    /** Job 76: a further page of news shows the divider under the row that was last, the new last row none. */
    @Test
    public void aFurtherNewsPageShowsTheOldLastRowsDivider() {
        NewsListAdapter adapter = new NewsListAdapter();
        Activity host = launch(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The list has to be attached as content before any rows are laid out, which is why the
        // child counts below can be awaited.
        host.setContentView(list);
        adapter.setData(Arrays.asList(new NewsListBean.DataBean(), new NewsListBean.DataBean()));
        waitFor(() -> list.getChildCount() == 2);
        adapter.addData(Arrays.asList(new NewsListBean.DataBean()));
        // Waiting until no layout is pending makes sure the old last row has been rebound after
        // `addData`, not just that a third row appeared.
        waitFor(() -> list.getChildCount() == 3 && !list.isLayoutRequested());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.bottomLineView).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.bottomLineView).getVisibility());
    }

    /** Recreated (e.g. on rotation), the news screen keeps each tab's list. */
    @Test
    public void recreatedNewsScreenKeepsItsLists() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("link", "2");
        // `setup` runs create, start and resume; `recreate` below destroys the screen and rebuilds
        // it through saved state.
        ActivityController<NewsActivity> screen = Robolectric.buildActivity(NewsActivity.class, start).setup();
        waitShown(screen.get(), "553#价格小幅回落");
        screen.recreate();
        // `screen.get()` now returns the new instance, which must show the list again.
        waitShown(screen.get(), "553#价格小幅回落");
    }

    /** Job 77: help centre from the my tab lists both groups; an entry opens its HTML in the web view. */
    @Test
    public void helpCentreListsAndOpensDetails() {
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(4).performClick();
        main.findViewById(R.id.help).performClick();
        HelpActivity help = launch(HelpActivity.class, nextStarted(main));
        waitShown(help, "交易规则");
        assertTrue(shows(help, "如何下单") && shows(help, "如何支付") && shows(help, "开票规则"));
        clickText(help.getWindow().getDecorView(), "交易规则");
        // Since `nextStarted` consumes the intent, the launched screen is kept in the array so a
        // later poll cannot lose it.
        Activity[] web = new Activity[1];
        waitFor(() -> {
            Intent next = nextStarted(help);
            if (next != null) web[0] = launch(WebViewActivity.class, next);
            return web[0] != null;
        });
        assertTrue(shows(web[0], "交易规则"));
        WebView view = web[0].findViewById(R.id.webView);
        // The help entry's HTML is passed to `loadDataWithBaseURL` and not loaded by URL.
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("48小时内未支付"));
    }

    /** Job 78: a URL loads with JavaScript on; with no title the page's own title is fetched. */
    @Test
    public void webViewLoadsUrlAndFetchesTitle() {
        // The page comes from the local test server, and the empty "title" extra makes the screen
        // take its title from the page itself.
        String url = server.baseUrl() + "protocol.html";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "").putExtra("url", url);
        WebViewActivity web = launch(WebViewActivity.class, start);
        WebView view = web.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled() && view.getSettings().getDomStorageEnabled());
        waitShown(web, "示例平台会员协议");
    }
}
