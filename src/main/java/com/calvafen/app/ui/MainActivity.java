/*
 * Tab clicks, intents and events all go through select. select hides the current fragment and then
 * either shows the target or creates and adds it, committing at once. A sub-tab request for orders
 * is kept in pendingOrderPosition until OrderListFragment has a view, and it is retried on each
 * resume. Network results from HttpClient come back on the main thread through ThreadTransformer
 * and update StatusUtil or the message fragment.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityMainBinding;
import com.calvafen.app.event.LoginEvent;
import com.calvafen.app.event.MovePositionClassEvent;
import com.calvafen.app.fragment.ClassificationFragment;
import com.calvafen.app.fragment.HomeFragment;
import com.calvafen.app.fragment.MessageFragment;
import com.calvafen.app.fragment.MyFragment;
import com.calvafen.app.fragment.OrderListFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.net.response.MessageCountBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.StatusUtil;

/**
 * Hosts the five main tabs: home, classification, orders, messages and my page. A tab's fragment
 * is added the first time it is chosen. The int extra "position" opens the orders tab at that
 * sub-tab. It keeps the certification status current on each resume and login.
 */
public class MainActivity extends BaseActivity {
    /**
     * Tab indexes follow the order of tabLl's children and the cases in newTab: 0 is home and 4 is
     * my page.
     */
    private static final int TAB_CLASSIFICATION = 1, TAB_ORDER = 2, TAB_MESSAGE = 3;
    private ActivityMainBinding mBinding;
    /**
     * One slot per tab. A slot stays null until its tab is first selected.
     */
    private final Fragment[] fragments = new Fragment[5];
    private LinearLayout tabLl;
    /**
     * -1 means no tab is shown yet, so the first select has nothing to hide.
     */
    private int current = -1;
    /**
     * -1 means no sub-tab request is waiting.
     */
    private int pendingOrderPosition = -1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        tabLl = findViewById(R.id.tabLl);
        for (int i = 0; i < tabLl.getChildCount(); i++) {
            // The copy gives the lambda an effectively final value. Child i opens tab i.
            int index = i;
            tabLl.getChildAt(i).setOnClickListener(v -> select(index));
        }
        // With no "position" extra, the activity opens on the home tab.
        handlePosition(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so later reads see this intent and not the first one.
        setIntent(intent);
        handlePosition(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a sub-tab request that was made before the orders fragment had a view.
        applyOrderPosition();
        updateStatus();
    }

    /**
     * Sets StatusUtil as SpecialActivity.showStatus does: logged out NOTCERT; else GetApprove's
     * Data null NOTCERT, Status 0 CERTING, 1 CERT, anything else NOTCERT.
     */
    private void updateStatus() {
        if (!CacheUtil.getInstance().isLogin()) {
            StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
            return;
        }
        HttpClient.getApi().getTheAroRecord()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<EnterpriseCertBean>() {
                    @Override
                    public void onSuccess(EnterpriseCertBean bean) {
                        // A null bean or null Data maps to -1. For example, Status 1 gives CERT,
                        // while a null Data gives -1 and so NOTCERT.
                        int status = bean == null || bean.Data == null ? -1 : bean.Data.Status;
                        StatusUtil.getInstance().setStatus(status == 0 ? StatusUtil.Status.CERTING
                                : status == 1 ? StatusUtil.Status.CERT : StatusUtil.Status.NOTCERT);
                    }

                    // On failure the stored status is left as it was.
                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    private void handlePosition(Intent intent) {
        // Absent means -1. Any value of 0 or more, including 0, opens the orders tab.
        int position = intent.getIntExtra("position", -1);
        if (position >= 0) {
            moveOrderPosition(position);
        } else {
            select(0);
        }
    }

    /**
     * Index 4, and any value outside 0 to 3, gives MyFragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0: return new HomeFragment();
            case 1: return new ClassificationFragment();
            case 2: return new OrderListFragment();
            case 3: return new MessageFragment();
            default: return new MyFragment();
        }
    }

    private void select(int index) {
        // Re-selecting the current tab skips the transaction but still reaches the message-count
        // fetch below.
        if (index != current) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hiding instead of removing keeps each fragment and its state alive between tab
            // switches.
            if (current >= 0) transaction.hide(fragments[current]);
            if (fragments[index] == null) {
                fragments[index] = newTab(index);
                transaction.add(R.id.container, fragments[index]);
            } else {
                transaction.show(fragments[index]);
            }
            // commitNow applies the change before returning, so current and fragments match the
            // screen. The new fragment's view may still be null, which applyOrderPosition checks
            // for.
            transaction.commitNow();
            current = index;
            // Every child of tabLl must be a TextView, or this cast fails. The selected tab is
            // tinted blue and the rest grey.
            for (int i = 0; i < tabLl.getChildCount(); i++) {
                ((TextView) tabLl.getChildAt(i)).setTextColor(Color.parseColor(i == index ? "#0B73CA" : "#666666"));
            }
        }
        // Each time the messages tab is selected, even again, the count is fetched anew.
        if (index == TAB_MESSAGE) getMessageCount();
    }

    /**
     * Opens the orders tab at sub-tab position (0 all, then the status tabs in order).
     */
    public void moveOrderPosition(int position) {
        // Selecting first makes sure fragments[TAB_ORDER] exists before the request is stored and
        // tried.
        select(TAB_ORDER);
        pendingOrderPosition = position;
        applyOrderPosition();
    }

    private void applyOrderPosition() {
        // If the orders fragment has no view yet, the request stays pending for the next onResume.
        if (pendingOrderPosition >= 0 && fragments[TAB_ORDER] != null && fragments[TAB_ORDER].getView() != null) {
            ((OrderListFragment) fragments[TAB_ORDER]).setCurrentItem(pendingOrderPosition);
            // Cleared so that later resumes do not move the orders fragment back to this sub-tab.
            pendingOrderPosition = -1;
        }
    }

    /**
     * Fetches the unread message count and shows it on the messages tab.
     */
    public void getMessageCount() {
        // When logged out, no request is made and the messages tab is left as it is.
        if (!CacheUtil.getInstance().isLogin()) return;
        HttpClient.getApi().getMessageCount()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<MessageCountBean>() {
                    @Override
                    public void onSuccess(MessageCountBean bean) {
                        // Skipped when the messages tab was never opened or its view is gone,
                        // because getMessageCount is public and can run at any time.
                        if (fragments[TAB_MESSAGE] != null && fragments[TAB_MESSAGE].getView() != null) {
                            ((MessageFragment) fragments[TAB_MESSAGE]).setMessage(bean);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    @Override
    public void onEvent(Object event) {
        // A login event refreshes the certification status.
        if (event instanceof LoginEvent) updateStatus();
        if (event instanceof MovePositionClassEvent) {
            // Selecting first creates ClassificationFragment if needed, so the slot is non-null
            // before the cast below.
            select(TAB_CLASSIFICATION);
            ((ClassificationFragment) fragments[TAB_CLASSIFICATION]).setSelect(((MovePositionClassEvent) event).category);
        }
    }
}
