/*
 * Shows the negotiation history of one after-sales order as a paged list, with a button to leave a
 * message. The order detail is passed to start, which stores it both in a static field and in the
 * Intent. onCreate reads it back, and loadData takes the order id from it. Refresh loads page 1
 * and replaces the list, while load-more raises page and appends. Load-more stays on only while
 * fewer items are shown than the Total the server reports.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.AfterHistoryAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityNegotiationHistoryBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.AfterHistoryBody;
import com.calvafen.app.net.response.AfterHistoryBean;
import com.calvafen.app.net.response.AfterOrderDetailBean;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NegotiationHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityNegotiationHistoryBinding mBinding;

    private int page = 1;

    private AfterHistoryAdapter mAdapter;

    /**
     * The detail comes in the Intent under "data", so a screen the system restores after the
     * process was ended gets it back.
     */
    private static AfterOrderDetailBean mData;

    public static void start(Context context, AfterOrderDetailBean mData) {
        NegotiationHistoryActivity.mData = mData;
        Intent starter = new Intent(context, NegotiationHistoryActivity.class);
        starter.putExtra("data", mData);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the static value with the Intent copy, so the rest of the screen uses what
        // this Intent carried.
        mData = (AfterOrderDetailBean) getIntent().getSerializableExtra("data");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_negotiation_history);
        mBinding.titleBar.setTitle("协商历史");
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not offered while the list does not fill the screen.
        mBinding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mBinding.smartRefreshLayout.autoRefresh();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AfterHistoryAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.submitBtn.setOnClickListener(v -> {
            LeavingMessageActivity.start(this, mData);
        });

        // An order with status 1 gets no bottom bar, so no new message can be started from this
        // screen.
        if (mData != null && mData.Data.Status == 1) {
            mBinding.bottomRl.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // Needs mData to be set, because the order id is read from it. The current page is read
        // when the request body is built.
        HttpClient.getApi()
                .getAfterHistory(new AfterHistoryBody(page, mData.Data.AfterOrderId))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<AfterHistoryBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (page == 1) {
                            mBinding.smartRefreshLayout.finishRefresh();
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            // The failed page is asked for again on the next load-more.
                            page--;
                        }
                        ToastUtil.showCenter(NegotiationHistoryActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(AfterHistoryBean data) {
                        if (page == 1) {
                            mBinding.smartRefreshLayout.finishRefresh();
                            mAdapter.setData(data.Data);
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mAdapter.addData(data.Data);
                        }

                        // Compares what the adapter now holds with Total. With Total 25 and 10
                        // items after page 1, load-more stays on; once 25 items are shown it is
                        // turned off.
                        if (mAdapter.getItemCount() < data.Total) {
                            mBinding.smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mBinding.smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1000 and RESULT_OK reloads from page 1, since autoRefresh
        // ends in onRefresh.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }
}
