/*
 * Shows the user's invoice records as a paged list with pull-to-refresh and load-more. This
 * fragment is the refresh layout's listener: onRefresh sets the page index to 1 and onLoadMore
 * increments it, and then both call loadData. loadData reads the shared index again inside its
 * callbacks, and uses it to decide whether the response replaces the adapter's rows or is appended
 * to them. The first load starts from lazyLoadData, and a MovePositionEvent for position 1 reloads
 * the list from the top.
 */
package com.calvafen.app.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.InvoiceHistoryAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentInvoiceHistoryBinding;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.PageResultBody;
import com.calvafen.app.net.response.InvoiceRecordBean;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class InvoiceHistoryFragment extends BaseVmFragment<FragmentInvoiceHistoryBinding>implements OnRefreshLoadMoreListener {
    /**
     * One-based page number sent to the server. It is set before loadData runs, so it names the
     * page that is in flight.
     */
    private int index = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_invoice_history;
    }

    private InvoiceHistoryAdapter mAdapter;


    @Override
    protected void initViews(View root) {
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InvoiceHistoryAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh ends in onRefresh, so the first load takes the same reset-to-page-one path
        // as a pull gesture.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // Asks for ten rows per page. Both callbacks finish the refresh and load-more spinners,
        // whichever gesture started the request.
        HttpClient.getApi().getInvoiceRecord(new PageResultBody(index, 10))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<InvoiceRecordBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (index > 1) index--;
                        ToastUtil.showCenter(mActivity, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull InvoiceRecordBean invoiceRecordBean) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        // A null or empty first page empties the list and shows the empty view. It
                        // returns before the load-more flag is touched.
                        if (index == 1 && (invoiceRecordBean.Data == null || invoiceRecordBean.Data.size() == 0)) {
                            mAdapter.setData(new ArrayList<>());
                            mBinding.emptyRl.setVisibility(View.VISIBLE);
                            return;
                        }
                        mBinding.emptyRl.setVisibility(View.GONE);
                        if (index == 1) {
                            mAdapter.setData(invoiceRecordBean.Data);
                        } else {
                            mAdapter.addData(invoiceRecordBean.Data);
                        }
                        // Load-more stays on while fewer rows are shown than Total. With Total 25,
                        // pages of 10, 10 and 5 bring the count to 25 and switch it off.
                        mBinding.smartRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < invoiceRecordBean.Total);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        loadData();
    }

    @Override
    public void onEvent(Object object) {
        // Only a MovePositionEvent that points at position 1 reloads the list; other events and
        // other positions are ignored.
        if (object instanceof MovePositionEvent && ((MovePositionEvent) object).position == 1) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }
}
