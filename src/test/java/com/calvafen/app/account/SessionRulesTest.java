/*
 * Pins two rules without any screen: CacheUtil counts the user as logged in only when the stored
 * token holds something other than digits, and UserInfoUtil answers from its cache unless a fetch
 * is forced. loggedInWith stores a token and reads the flag back. contacts runs a fetch, waits up
 * to three seconds for a success, and fails the test on any error callback.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.PostPersonBody;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.UserInfoUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** CacheUtil.isLogin's all-digits rule; UserInfoUtil's cache against a forced fetch. */
public class SessionRulesTest extends AccountSupport {

    private static boolean loggedInWith(String token) {
        LoginBean bean = new LoginBean();
        bean.Data = token;
        // Stores the bean without a login request, so isLogin judges exactly this token.
        CacheUtil.getInstance().onlySetLoginData(bean);
        return CacheUtil.getInstance().isLogin();
    }

    @Test
    public void loggedInMeansATokenThatIsNotAllDigits() {
        assertFalse(CacheUtil.getInstance().isLogin());
        assertTrue(loggedInWith("tk-0a1b2c"));
        assertTrue(loggedInWith("12a45"));
        // "12a45" counts because of its letter, while "12345", "0" and the empty string do not.
        assertFalse(loggedInWith("12345"));
        assertFalse(loggedInWith("0"));
        assertFalse(loggedInWith(""));
        // After the last call the empty token is what getToken returns.
        assertEquals("", CacheUtil.getInstance().getToken());
        CacheUtil.getInstance().clear();
        assertFalse(CacheUtil.getInstance().isLogin());
    }

    /** Fetches through UserInfoUtil and returns the contact name it reported (null when nothing was reported). */
    private static String contacts(boolean force) {
        List<PersonDataBean> got = new ArrayList<>();
        UserInfoUtil.getInstance().getUserInfo(force, new UserInfoUtil.ILoadUserInfoCallback() {
            public void start() { }
            public void success(PersonDataBean data) { got.add(data); }
            public void fail(String code, String msg) { throw new AssertionError(msg); }
        });
        // With nothing reported, the wait stops after 3000 ms and the method returns null, so a
        // fetch that never answers ends the call instead of hanging it.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> !got.isEmpty() || System.currentTimeMillis() > end);
        return got.isEmpty() ? null : got.get(0).Data.Contacts;
    }

    @Test
    public void userInfoComesFromTheCacheUnlessForced() {
        // Even a forced fetch reports nothing while logged out.
        assertEquals("nothing while logged out", null, contacts(true));
        login();
        assertEquals("张明", contacts(false));
        assertEquals("ap1", CacheUtil.getInstance().getUserInfo().enterpriseCert.Id);
        // Changes the profile at the server without going through UserInfoUtil.
        HttpClient.getApi().updatePersonalData(new PostPersonBody("张丽", "采购部", "采购员", "", 2)).blockingFirst();
        // The cache still gives the old name; only the forced fetch picks up the change, and its
        // result then serves the next unforced call.
        assertEquals("cached", "张明", contacts(false));
        assertEquals("forced", "张丽", contacts(true));
        assertEquals("张丽", contacts(false));
    }
}
