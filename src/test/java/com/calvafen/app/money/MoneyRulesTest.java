/*
 * Tests of individual rules of the money screens. A date range is built from MyAccountActivity's
 * month helpers. MyAccountAdapter rows are bound by hand without a RecyclerView and their colour
 * and icon are read. A fresh company is registered through the API to check its empty account
 * pages. Logged-out taps on the account entries are checked to open the login screen.
 */
package com.calvafen.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.adapter.MyAccountAdapter;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.GetUserCapitalRecordsBean;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.MyAccountActivity;
import com.calvafen.app.ui.MyMoneyActivity;
import com.calvafen.app.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The rules of jobs 70-72: month range, inflow/outflow colouring, account flags, the login gate. */
public class MoneyRulesTest extends JobSupport {

    /**
     * The time is set to the given day and hour at minute 30. The result is the two helper outputs
     * joined by one space.
     */
    static String range(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, which is why callers pass Calendar.FEBRUARY and similar
        // constants rather than 2.
        c.set(year, month, day, hour, 30, 0);
        return MyAccountActivity.getMonthFisrt(c.getTime()) + " " + MyAccountActivity.getMonthLast(c.getTime());
    }

    @Test
    public void monthIsSentAsItsFirstAndLastDay() {
        // The cases are a leap February (29 days), a common February (28), a 30-day month and a
        // 31-day month. The hours 0 and 23 on a month's first and last days check that the time of
        // day does not push the range into a neighbouring month.
        assertEquals("2024-02-01 2024-02-29", range(2024, Calendar.FEBRUARY, 1, 0));
        assertEquals("2023-02-01 2023-02-28", range(2023, Calendar.FEBRUARY, 28, 23));
        assertEquals("2024-04-01 2024-04-30", range(2024, Calendar.APRIL, 15, 12));
        assertEquals("2024-12-01 2024-12-31", range(2024, Calendar.DECEMBER, 31, 23));
    }

    @Test
    public void inflowIsGreenAndOutflowRedByTradeModeType() {
        List<GetUserCapitalRecordsBean.DataBean> data = new ArrayList<>();
        // The first three types are expected as inflow and the other four as outflow, including
        // type 0.
        int[] types = {1, 5, 15, 2, 3, 11, 0};
        for (int type : types) {
            GetUserCapitalRecordsBean.DataBean bean = new GetUserCapitalRecordsBean.DataBean();
            bean.tradeModeType = type;
            // priceStr only gives the row some amount text, here the type number.
            bean.priceStr = String.valueOf(type);
            data.add(bean);
        }
        MyAccountAdapter adapter = new MyAccountAdapter();
        adapter.setData(data);
        // The raw cast lets the test call createViewHolder and bindViewHolder with a plain
        // ViewHolder whatever the adapter's own holder type is.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        // The FrameLayout serves only as the parent for inflating rows. They are never attached or
        // laid out.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < types.length; i++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(parent, 0);
            rows.bindViewHolder(holder, i);
            // The position check matches the order of types: positions 0 to 2 hold the inflow
            // types 1, 5 and 15.
            boolean inflow = i < 3;
            TextView money = holder.itemView.findViewById(R.id.moneyNum);
            ImageView icon = holder.itemView.findViewById(R.id.moneyImg);
            // The "type n" message names the failing type. The expected values are opaque ARGB
            // ints, the green and red of the test name.
            assertEquals("type " + types[i], inflow ? 0xFF00A700 : 0xFFFF0B0B, money.getCurrentTextColor());
            // The Robolectric drawable shadow reports the resource id the icon was created from.
            assertEquals("type " + types[i], inflow ? R.mipmap.icon_money_in : R.mipmap.icon_money_out,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** A newly registered company has no seller account: no tabs, no balance, no arrears. */
    @Test
    public void accountFlagsOffShowNoTabsZeroBalanceAndNoArrears() {
        String mobile = "13900139000";
        // blockingFirst waits for the answer, so the code exists before server.lastCode reads it.
        HttpClient.getApi().sendVerCode(new VerCodeBody(mobile)).blockingFirst();
        // The body is built from the number, the code just sent, the user name and a flag that is
        // passed as true.
        RegisterBody body = new RegisterBody(mobile, server.lastCode(mobile), "newbuyer", true);
        body.password = body.rePassword = "Newbuyer1";
        body.companyName = "新建材料有限公司";
        body.contactName = "李雷";
        body.position = "采购";
        RegisterBody.IntentionRequestDTO intent = new RegisterBody.IntentionRequestDTO();
        // One intention entry with category id "1" is added to the registration.
        intent.oneCategroyId = "1";
        body.IntentionRequest = Collections.singletonList(intent);
        LoginBean bean = HttpClient.getApi().register(body).blockingFirst();
        // bean.Msg serves as the failure message if the registration is refused.
        assertTrue(bean.Msg, bean.Success);
        // The new company's session is stored so the account screen loads as that user.
        CacheUtil.getInstance().setLoginData(bean);

        MyMoneyActivity activity = launch(MyMoneyActivity.class);
        // Each page is checked for its own empty-state text.
        waitFor(() -> MoneyTest.pageShows(activity, 0, "当前账户可用余额为0元") && MoneyTest.pageShows(activity, 1, "当前账户无欠款信息"));
        // statusLl being GONE is how the missing tabs show.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.statusLl).getVisibility());
    }

    /** Tapping 我的账户 or 资金明细 while logged out opens the login screen instead. */
    @Test
    public void accountEntriesLoggedOutOpenLogin() {
        MainActivity main = launch(MainActivity.class);
        ((android.view.ViewGroup) main.findViewById(R.id.tabLl)).getChildAt(4).performClick();
        // The intent is taken after each click, so each entry is checked on its own.
        for (int entry : new int[]{R.id.myAccountRl, R.id.rechargeRl}) {
            main.findViewById(entry).performClick();
            Intent next = nextStarted(main);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
