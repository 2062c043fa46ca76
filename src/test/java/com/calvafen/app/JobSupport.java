package com.calvafen.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.CreateOrderBody;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.utils.CacheUtil;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import stubserver.ShopServer;

/**
 * Base of the job tests: the server replacement runs in-process and the app points at it; helpers
 * wait for answers on the paused main looper and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobSupport {
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "Demo1234";
    /** One server per sandbox class loader; HttpClient.URL of that loader reads its address. */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("calvafen.url", server.baseUrl().replaceAll("/$", ""));
        }
    }

    /** Every test starts from the seed data. */
    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Lets nothing of a test reach the next: runs the main looper until no call of the app is on its
     * way (the shared client's dispatcher counts none, and no thread of the io scheduler or of an
     * OkHttp dispatcher, FileDownLoadUtil's own included, is running a task) and the main looper has
     * nothing due, that is every answer posted to it was handled; three such checks in a row.
     */
    @After
    public void settle() {
        Dispatcher dispatcher = HttpClient.getInstance().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        waitFor(() -> {
            boolean busy = dispatcher.runningCallsCount() > 0 || workerBusy()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = busy ? 0 : quiet[0] + 1;
            return quiet[0] == 3;
        });
    }

    /** A pool thread that waits for its next task stands in ThreadPoolExecutor.getTask. */
    private static boolean workerBusy() {
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> {
            String name = e.getKey().getName();
            boolean worker = name.startsWith("RxCachedThreadScheduler")
                    || name.startsWith("OkHttp ") && !name.equals("OkHttp ConnectionPool");
            return worker && Arrays.stream(e.getValue()).noneMatch(f -> f.getMethodName().equals("getTask"));
        });
    }

    /** Logs the seeded buyer in through the app's own login call and stores the session. */
    protected static void login() {
        login(MOBILE);
    }

    /** Logs a seeded buyer in: 13800138001's company is not certified, 13800138002's is under review. */
    protected static void login(String mobile) {
        LoginBean bean = HttpClient.getApi().login(new LoginBody(mobile, PASSWORD)).blockingFirst();
        assertTrue(bean.Msg, bean.Success);
        CacheUtil.getInstance().setLoginData(bean);
    }

    /** Submits a one-ton delivery order of the logged-in buyer through the app's Api; returns its id. */
    protected static String submitOrder() {
        CreateOrderBody b = new CreateOrderBody();
        b.items = List.of(new CreateOrderBody.ItemsDTO("sku11", 1));
        b.way = 1;
        b.paymentWay = 0;
        b.settlementWay = 1;
        b.packageId = "pk11";
        b.customAddressId = "a1";
        return HttpClient.getApi().createOrder(b).blockingFirst().Data.OrderId;
    }

    /** The server replacement's data, where a test adds what the seed lacks. */
    protected static JsonObject serverData() throws ReflectiveOperationException {
        Field f = ShopServer.class.getDeclaredField("shop");
        f.setAccessible(true);
        Object shop = f.get(server);
        Field d = shop.getClass().getDeclaredField("db");
        d.setAccessible(true);
        return (JsonObject) d.get(shop);
    }

    /** Lets the next load-more fail at the server (path), then starts load-more again once it has ended. */
    protected static void loadMoreAfterAFailedOne(SmartRefreshLayout refresh, String path) {
        server.failNext(path);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
    }

    /** Runs the main looper until the condition holds (answers arrive from the io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** The texts of every visible TextView (buttons and edits included) under view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** Waits until the activity shows a text containing the given part. */
    protected static void waitShown(Activity activity, String text) {
        waitFor(() -> shows(activity, text));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
