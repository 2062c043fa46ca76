/*
 * Lists invoice sell items in pages of 20, with pull-to-refresh and load-more. initViews starts
 * the first load with autoRefresh, since lazyLoadData is empty. Refresh sets index to 1 and
 * load-more advances it, and both call loadData. loadData replaces the list on page 1 and appends
 * on later pages. An empty first page shows the empty view, and load-more stays on only while
 * fewer items are held than the server's Total. A MovePositionEvent with position 1 starts another
 * refresh.
 */
package com.calvafen.app.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.InvoiceActionAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentInvoiceActionBinding;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.PageResultBody;
import com.calvafen.app.net.response.InvoiceSellItemBean;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class InvoiceActionFragment extends BaseVmFragment<FragmentInvoiceActionBinding> implements OnRefreshLoadMoreListener {
    private InvoiceActionAdapter mAdapter;
    /**
     * 1-based page index sent with each request; onFail moves it back one step after a failed
     * later page.
     */
    private int index = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_invoice_action;
    }

    @Override
    protected void initViews(View view) {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InvoiceActionAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        loadData();
    }

    private void loadData() {
        // PageResultBody carries the page index and a fixed page size of 20.
        HttpClient.getApi().getInvoiceSellItems(new PageResultBody(index, 20)).compose(new ThreadTransformer<>()).subscribe(new RxObserver<InvoiceSellItemBean>() {
            @Override
            public void onFail(String code, String msg) {
                // Both indicators are closed because either a refresh or a load-more may have
                // started this request.
                mBinding.smartRefreshLayout.finishRefresh();
                mBinding.smartRefreshLayout.finishLoadMore();
                // A failed page is asked for again by the next load-more.
                if (index > 1) index--;
                ToastUtil.showCenter(mActivity, msg);
            }

            @Override
            public void onSuccess(InvoiceSellItemBean invoiceSellItemBean) {
                mBinding.smartRefreshLayout.finishRefresh();
                mBinding.smartRefreshLayout.finishLoadMore();
                // Only an empty first page shows the empty view; an empty later page goes to the
                // append branch and adds nothing.
                if (index == 1 && (invoiceSellItemBean.Data == null || invoiceSellItemBean.Data.size() == 0)) {
                    mAdapter.setData(new ArrayList<>());
                    mBinding.emptyRl.setVisibility(View.VISIBLE);
                } else {
                    mBinding.emptyRl.setVisibility(View.GONE);
                    if (index == 1) {
                        mAdapter.setData(invoiceSellItemBean.Data);
                    } else {
                        mAdapter.addData(invoiceSellItemBean.Data);
                    }
                    // Example: Total 45; after page 1 the adapter holds 20 < 45, so load-more
                    // stays on; after page 3 it holds 45, no longer below Total, so load-more
                    // turns off.
                    mBinding.smartRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < invoiceSellItemBean.Total);
                }
            }
        });
    }

    @Override
    public void onEvent(Object obj) {
        if (obj instanceof MovePositionEvent) {
            MovePositionEvent event = (MovePositionEvent) obj;
            // Only position 1 reloads from the first page; other positions are ignored.
            if (event.position == 1) {
                mBinding.smartRefreshLayout.autoRefresh();
            }
        }
    }
}
