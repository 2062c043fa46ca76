/*
 * Shows the user's capital records as a paged list that reloads whenever a filter changes. Three
 * header controls open drop-down popups: one sets tradeType, one sets transactionMode and one
 * picks a month into time, and each choice ends in autoRefresh. autoRefresh leads to onRefresh,
 * which clears dataAll, resets page to 1 and calls getUserCapitalRecords. That method copies page,
 * rows and the three filters into the request body. On success it appends the returned rows to
 * dataAll and hands the whole list to the adapter. onLoadMore advances page until page times rows
 * reaches the total the server last reported.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.calvafen.app.R;
import com.calvafen.app.adapter.MyAccountAdapter;
import com.calvafen.app.adapter.TextAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.config.TransactionMode;
import com.calvafen.app.databinding.ActivityMyAccountBinding;
import com.calvafen.app.dialog.ApplyDialog;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.GetUserCapitalRecordsBody;
import com.calvafen.app.net.response.GetUserCapitalRecordsBean;
import com.calvafen.app.utils.ToastUtil;
import com.loper7.date_time_picker.DateTimePicker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

//资金明细
public class MyAccountActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityMyAccountBinding mBinding;

    private MyAccountAdapter adapter;

    /**
     * Holds every row fetched since the last refresh. onRefresh empties it and each successful
     * page is appended, so on success the adapter is given the full accumulated list, not just the
     * new page.
     */
    private List<GetUserCapitalRecordsBean.DataBean> dataAll = new ArrayList<>();

    private ApplyDialog applyDialog;


    public static void start(Context context) {
        Intent starter = new Intent(context, MyAccountActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_account);
        mBinding.titleBar.setTitle("资金明细");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAccountAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        // Both callbacks are this activity: pull-down goes to onRefresh and pull-up goes to
        // onLoadMore.
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        mBinding.smartRefreshLayout.setOnLoadMoreListener(this);

        getInfo();
        // autoRefresh plays the refresh animation and calls onRefresh, which requests the first
        // page. Every filter popup reuses the same call to reload from page 1.
        mBinding.smartRefreshLayout.autoRefresh();

        mBinding.qwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a fresh popup with its own TextAdapter and its own list of
                // choices.
                View contentView = LayoutInflater.from(MyAccountActivity.this).inflate(R.layout.pop_select, null);
                RecyclerView listView = contentView.findViewById(R.id.recyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(MyAccountActivity.this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                listView.setLayoutManager(layoutManager);
                TextAdapter adapter = new TextAdapter();
                listView.setAdapter(adapter);
                adapter.setclick(new TextAdapter.OnClickListener() {
                    @Override
                    public void onClick(int ID, String name) {
                        // The field is assigned only after this listener is registered, hence the
                        // null check.
                        if (mCustomPopWindow != null) {
                            mCustomPopWindow.onDismiss();
                        }
                        mBinding.smartRefreshLayout.autoRefresh();
                        // The chosen id becomes the trade type filter that getUserCapitalRecords
                        // copies into the request.
                        tradeType = ID;
                    }
                });
                // 创建并显示popWindow
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(MyAccountActivity.this)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setView(contentView)
                        .setOnDissmissListener(() -> darkenBackground(1f))
                        .create()
                        .showAsDropDown(mBinding.qwe, 0, dp2px(1));

                // Each entry pairs a label with the id sent as tradeType. The order of the adds is
                // the order shown, whatever the id values are.
                List<TransactionMode> list = new ArrayList<>();
                TransactionMode transactionMode = new TransactionMode();
                transactionMode.name = "支付订单";
                transactionMode.id = 2;
                list.add(transactionMode);

                TransactionMode transactionMode1 = new TransactionMode();
                transactionMode1.name = "余额充值";
                transactionMode1.id = 1;
                list.add(transactionMode1);

                TransactionMode transactionMode2 = new TransactionMode();
                transactionMode2.name = "订单退款";
                transactionMode2.id = 5;
                list.add(transactionMode2);


                TransactionMode transactionMode3 = new TransactionMode();
                transactionMode3.name = "额度偿还";
                transactionMode3.id = 3;
                list.add(transactionMode3);

                TransactionMode transactionMode4 = new TransactionMode();
                transactionMode4.name = "余额提现";
                transactionMode4.id = 11;
                list.add(transactionMode4);

                adapter.setData(list, 0);

            }
        });


        // Works like the trade type popup but fills transactionMode, and anchors its drop-down
        // under the same qwe view.
        mBinding.wer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(MyAccountActivity.this).inflate(R.layout.pop_select, null);
                RecyclerView listView = contentView.findViewById(R.id.recyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(MyAccountActivity.this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                listView.setLayoutManager(layoutManager);
                TextAdapter adapter = new TextAdapter();
                listView.setAdapter(adapter);
                // 创建并显示popWindow
                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(MyAccountActivity.this)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setView(contentView)
                        .setOnDissmissListener(() -> darkenBackground(1f))
                        .create()
                        .showAsDropDown(mBinding.qwe, 0, dp2px(1));

                adapter.setclick(new TextAdapter.OnClickListener() {
                    @Override
                    public void onClick(int ID, String name) {
                        // Dismisses the popup held in the local variable captured by this
                        // listener; the chosen id becomes the transaction mode filter.
                        mCustomPopWindow.onDismiss();
                        transactionMode = ID;
                        mBinding.smartRefreshLayout.autoRefresh();
                    }
                });

                // Each label is paired with the id sent as transactionMode.
                List<TransactionMode> list = new ArrayList<>();

                TransactionMode transactionMode = new TransactionMode();
                transactionMode.name = "电汇余额";
                transactionMode.id = 0;
                list.add(transactionMode);

                TransactionMode transactionMode1 = new TransactionMode();
                transactionMode1.name = "承兑余额";
                transactionMode1.id = 1;
                list.add(transactionMode1);

                TransactionMode transactionMode2 = new TransactionMode();
                transactionMode2.name = "信用额度";
                transactionMode2.id = 2;
                list.add(transactionMode2);


                TransactionMode transactionMode3 = new TransactionMode();
                transactionMode3.name = "对公转账";
                transactionMode3.id = 3;
                list.add(transactionMode3);

                TransactionMode transactionMode4 = new TransactionMode();
                transactionMode4.name = "电子汇票";
                transactionMode4.id = 4;
                list.add(transactionMode4);


                adapter.setData(list, 0);
            }
        });

        mBinding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(MyAccountActivity.this).inflate(R.layout.pop_time_picker, null);
                DateTimePicker picker = contentView.findViewById(R.id.picker);
                picker.setDisplayType(new int[]{0, 1});
                picker.setOnDateTimeChangedListener(new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long aLong) {
                        // The picker reports every change, and only the latest value is kept in
                        // time. Nothing reloads until the confirm button is pressed.
                        LogUtils.e(aLong);
                        time = aLong;
                        return null;
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(MyAccountActivity.this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                // 创建并显示popWindow
                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(MyAccountActivity.this)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setView(contentView)
                        .setOnDissmissListener(() -> darkenBackground(1f))
                        .create()
                        .showAsDropDown(mBinding.qwe, 0, 0);


                Button confirm_button = contentView.findViewById(R.id.confirm_button);
                confirm_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reloads with whatever time the picker last reported. If the picker was
                        // never moved, time keeps its previous value, which is null on first use,
                        // so no date range is sent.
                        if (mCustomPopWindow != null) {
                            mCustomPopWindow.onDismiss();
                        }
                        mBinding.smartRefreshLayout.autoRefresh();
                    }
                });
            }
        });
    }

    /**
     * page is 1-based and rows is the page size sent as pageRows. Together with total they decide
     * in onLoadMore whether another page exists.
     */
    private int page = 1;
    private int rows = 10;

    private void getInfo() {

    }


    /**
     * Filters chosen in the popups. They stay null until a choice is made and are copied into the
     * search as they are, null included.
     */
    public Integer tradeType;

    public Integer transactionMode;

    /**
     * Month picked in the time popup, as the long the picker reports, which new Date reads as
     * epoch milliseconds. Null means no startDate or endDate is set.
     */
    private Long time;

    private CustomPopWindow mCustomPopWindow = null;

    /**
     * Requests the current page with the current filters. Both callbacks finish whichever refresh
     * or load-more animation is running, and only onSuccess touches dataAll.
     */
    private void getUserCapitalRecords() {
        GetUserCapitalRecordsBody body = new GetUserCapitalRecordsBody();
        body.pageIndex = page;
        body.pageRows = rows;
        body.search = new GetUserCapitalRecordsBody.SearchDTO();

        body.search.transactionMode = transactionMode;

        body.search.tradeType = tradeType;


        // Widens the picked instant to its whole calendar month: startDate is day 1 and endDate is
        // the month's last day, both as yyyy-MM-dd.
        if (time != null) {
            body.search.startDate = getMonthFisrt(new Date(time));
            body.search.endDate = getMonthLast(new Date(time));
        }


        HttpClient.getApi().getUserCapitalRecords(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<GetUserCapitalRecordsBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        // setClose ends both the refresh and the load-more animation, whichever
                        // one is running. A failed later page is asked for again on the next
                        // load-more.
                        if (page > 1) {
                            page--;
                        }
                        setClose();
                        hideLoading();
                        ToastUtil.showCenter(MyAccountActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(GetUserCapitalRecordsBean t) {
                        setClose();
                        // total is kept for onLoadMore's end-of-list check. New rows are appended
                        // because onRefresh already cleared dataAll before page 1.
                        total = t.Total;
                        dataAll.addAll(t.Data);
                        adapter.setData(dataAll); setDefault();
                    }
                });
    }

    private void setClose() {
        mBinding.smartRefreshLayout.finishRefresh(true);
        mBinding.smartRefreshLayout.finishLoadMore(true);
    }

    /**
     * The empty view is shown only when no row has arrived since the last refresh.
     */
    private void setDefault() {
        if (dataAll.size() > 0) {
            mBinding.emptyLl.setVisibility(View.GONE);
        } else {
            mBinding.emptyLl.setVisibility(View.VISIBLE);
        }
    }

    private int total = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because onLoadMore turns it off at the end of the list, and
        // a refresh under new filters may bring a different total.
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        dataAll.clear();
        page = 1;
        getUserCapitalRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops when the pages already loaded cover the total. With rows 10 and total 25, pages 2
        // and 3 are fetched; on page 3 the check 30 >= 25 turns load-more off. Before the first
        // success total is 0, so any load-more ends at once.
        if (page * rows >= total) {
            mBinding.smartRefreshLayout.setEnableLoadMore(false);
            mBinding.smartRefreshLayout.finishLoadMore();
        } else {
            mBinding.smartRefreshLayout.setEnableLoadMore(true);
            page++;
            getUserCapitalRecords();
        }
    }


    public static String DEFAULT_FORMAT = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        // Builds a new SimpleDateFormat on each call, using the default locale and time zone.
        return new SimpleDateFormat(DEFAULT_FORMAT).format(date);
    }

    // 月末
    public static String getMonthLast(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives the real length of that month, 28 to 31, so the result is the
        // month's last day. The time of day is kept but the format drops it.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(calendar.getTime());
    }

    // 月初
    public static String getMonthFisrt(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves to day 1 of the same month and year. The format drops the time of day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(calendar.getTime());
    }

}
