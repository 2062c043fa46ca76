/*
 * Checks two client rules without any server screen: the search history kept by `CacheUtil`, and
 * the routing that `CommonJumpUtil.jump` picks from a link type. The history test builds the list
 * it expects as it goes, then compares it with `getHistory` after each step.
 */
package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.calvafen.app.JobSupport;
import com.calvafen.app.ui.PaymentOrderActivity;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.ui.WebViewActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.CommonJumpUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The client rules the home and search jobs rest on. */
public class RulesTest extends JobSupport {

    /** Search history: appended at the end, duplicates ignored, settles at 11 entries by dropping the oldest. */
    @Test
    public void searchHistoryKeepsElevenEntries() {
        CacheUtil cache = CacheUtil.getInstance();
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            cache.addHistory("w" + i);
            expected.add("w" + i);
        }
        // A duplicate word is neither added again nor moved to the end, so the history still
        // equals the ten words in order.
        cache.addHistory("w3");
        assertEquals(expected, cache.getHistory());
        cache.addHistory("w11");
        assertEquals(11, cache.getHistory().size());
        // The twelfth word drops the oldest one: "w1" leaves, "w2" to "w10" shift to the front,
        // and "w11" and "w12" end the list.
        cache.addHistory("w12");
        List<String> history = cache.getHistory();
        assertEquals(11, history.size());
        assertEquals(expected.subList(1, 10), history.subList(0, 9));
        assertEquals(Arrays.asList("w11", "w12"), history.subList(9, 11));
        cache.deleteHistory("w2");
        // After "w2" is removed, ten entries remain, running from "w3" at index 0 to "w12" at
        // index 9.
        assertEquals(Arrays.asList("w3", "w12"), Arrays.asList(cache.getHistory().get(0), cache.getHistory().get(9)));
    }

    /** CommonJumpUtil: type 1 opens the product, type 0 the web page, an empty link or another type nothing. */
    @Test
    public void commonJumpFollowsLinkType() {
        // The payment order screen only serves as a host whose queued intents can be read.
        Activity a = launch(PaymentOrderActivity.class);
        CommonJumpUtil.jump(a, 1, "p2", "", "");
        Intent product = nextStarted(a);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p2", product.getStringExtra("PDId"));
        CommonJumpUtil.jump(a, 0, "https://files.example/protocol.html", "", "协议");
        Intent web = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://files.example/protocol.html", web.getStringExtra("url"));
        assertEquals("协议", web.getStringExtra("title"));
        CommonJumpUtil.jump(a, 1, "", "", "");
        CommonJumpUtil.jump(a, 2, "p2", "", "");
        // One null check covers both calls, because neither the empty link nor type 2 queued an
        // intent.
        assertNull(nextStarted(a));
    }
}
