/*
 * Shows the current user's after-sale orders as a paged list that SmartRefreshLayout drives
 * through its refresh and load-more callbacks. The shared page field carries the state. Refresh
 * resets it to 1, load-more increments it, and loadData requests whatever page is current. When a
 * response arrives, page == 1 decides whether the adapter is replaced or appended to and which
 * spinner stops. An empty-state layout appears whenever a successful load leaves the adapter with
 * no items.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.RefundAfterSaleAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityRefundAfterSaleBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.ApplyServerOrderBody;
import com.calvafen.app.net.response.ApplySaleBean;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 退款/售后
 */
public class RefundAfterSaleActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityRefundAfterSaleBinding mBinding;

    /**
     * One-based page number. It is read again when the response arrives, so it must not change
     * while a request is running.
     */
    private int page = 1;

    private RefundAfterSaleAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RefundAfterSaleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund_after_sale);

        mBinding.titleBar.setTitle("退款/售后");
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not offered while the list is too short to fill the screen, so a short
        // first page cannot trigger an empty second request.
        mBinding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundAfterSaleAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads everything from page 1.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and the response then replaces the adapter's data
        // instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after two load-mores page is 3. If page 3 fails, onFail steps it back to 2, and
        // the next load-more asks for 3 again.
        page++;
        loadData();
    }

    private void loadData() {
        HttpClient.getApi().getCurrentUserAfterOrders(new ApplyServerOrderBody(page))
                .compose(new ThreadTransformer<ApplySaleBean>())
                .subscribe(new RxObserver<ApplySaleBean>() {

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // The same page test as in onSuccess chooses which spinner to stop. A
                        // failed refresh leaves page at 1.
                        if (page == 1) {
                            mBinding.smartRefreshLayout.finishRefresh();
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            // The failed page is asked for again on the next load-more.
                            page--;
                        }
                        ToastUtil.showCenter(RefundAfterSaleActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(ApplySaleBean bean) {
                        if (page == 1) {
                            mBinding.smartRefreshLayout.finishRefresh();
                            mAdapter.setData(bean.Data);
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mAdapter.addData(bean.Data);
                        }
                        // Checked after either setData or addData, so a refresh that returns no
                        // orders also shows the empty view.
                        if (mAdapter.getItemCount() == 0) {
                            mBinding.emptyLl.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.emptyLl.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
