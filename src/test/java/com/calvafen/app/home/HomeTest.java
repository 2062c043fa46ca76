package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.ui.EnterpriseCertActivity;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.NewsActivity;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.ui.SpecialActivity;
import com.calvafen.app.ui.WebViewActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Jobs 4, 5, 6, 8 and 9: the home tab, its taps and the specials screen's status banner. */
public class HomeTest extends JobSupport {

    private static RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    private static MainActivity loadedHome() {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> list(main, R.id.recyclerView).getChildCount() == 3 && list(main, R.id.hotRecyclerView).getChildCount() == 2
                && !shows(main, "正在刷新"));
        return main;
    }

    /** The banner's page views (a ViewPager inside the banner), clicked one by one: class name -> intent. */
    private static Map<String, Intent> tapPages(MainActivity main, int bannerId) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(bannerId)).getChildAt(0);
        Map<String, Intent> started = new HashMap<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next = nextStarted(main);
            started.put(next.getComponent().getClassName() + (next.hasExtra("link") ? next.getStringExtra("link") : ""), next);
        }
        return started;
    }

    /** Job 4: banners, category icons, hot items, news banner and recommendations all show. */
    @Test
    public void homeLoadsAllSections() {
        MainActivity main = loadedHome();
        assertEquals(2, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.contentBanner)).getChildAt(0)).getChildCount());
        assertTrue(shows(main, "工业硅") && shows(main, "有机硅"));
        assertTrue(shows(main, "工业硅 553 553 标准系列"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.hotRl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.newsLl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recommendRl).getVisibility());
    }

    /** Job 5: a banner opens the product (link type 1) or the web page (type 0); a hot item opens its product. */
    @Test
    public void bannerAndHotItemTapsOpenTheirTargets() {
        MainActivity main = loadedHome();
        Map<String, Intent> started = tapPages(main, R.id.contentBanner);
        Intent product = started.get(ProductDetailsActivity.class.getName());
        assertEquals("s1", product.getStringExtra("PDId"));
        Intent web = started.get(WebViewActivity.class.getName());
        assertEquals("https://files.example/protocol.html", web.getStringExtra("url"));
        assertEquals("", web.getStringExtra("title"));

        list(main, R.id.hotRecyclerView).getChildAt(1).performClick();
        assertEquals("p3", nextStarted(main).getStringExtra("PDId"));
    }

    /** Job 6: a news banner page opens the news screen at its tab; "more" opens it without one. */
    @Test
    public void newsBannerOpensNewsTabs() {
        MainActivity main = loadedHome();
        Map<String, Intent> started = tapPages(main, R.id.newsBanner);
        assertTrue(started.containsKey(NewsActivity.class.getName() + "1"));
        assertTrue(started.containsKey(NewsActivity.class.getName() + "2"));
        main.findViewById(R.id.newsMoreTv).performClick();
        Intent more = nextStarted(main);
        assertEquals(NewsActivity.class.getName(), more.getComponent().getClassName());
        assertFalse(more.hasExtra("link"));
    }

    /** Job 8: a recommended item opens its sell item. */
    @Test
    public void recommendTapOpensSellItem() {
        MainActivity main = loadedHome();
        list(main, R.id.recyclerView).getChildAt(2).performClick();
        Intent next = nextStarted(main);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s4", next.getStringExtra("PDId"));
        assertEquals("", next.getStringExtra("tmFlag"));
    }

    /** Job 9: specials' banner asks a guest to log in; for the certified buyer it hides and sets CERT. */
    @Test
    public void specialsBannerFollowsLoginAndCertification() {
        MainActivity main = loadedHome();
        main.findViewById(R.id.specialMoreTv).performClick();
        Intent open = nextStarted(main);
        SpecialActivity guest = launch(SpecialActivity.class, open);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.loginTipRl).getVisibility());
        assertTrue(shows(guest, "立即登录"));
        guest.findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        login("13800138002"); // under review: the banner comes from SpecialActivity's own GetApprove answer
        SpecialActivity buyer = launch(SpecialActivity.class, open);
        waitFor(() -> shows(buyer, "企业认证正在审核中，请耐心等待！"));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.loginTipRl).getVisibility());
        assertEquals("点击查看", text(buyer, R.id.loginBtn));
        buyer.findViewById(R.id.loginBtn).performClick();
        assertEquals(EnterpriseCertActivity.class.getName(), nextStarted(buyer).getComponent().getClassName());
    }
}
