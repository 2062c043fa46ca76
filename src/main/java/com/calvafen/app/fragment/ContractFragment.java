/*
 * A paged list of contracts for one category, mPosition, hosted by ContractManagerActivity, whose
 * search fields filter every request. A refresh sets index to 1 and a load-more increments it,
 * with 20 contracts per page. Page 1 replaces the adapter data, later pages append, and load-more
 * stays enabled while fewer than Total contracts are shown. A MovePositionEvent for position 4, or
 * any ContactRefreshEvent, triggers an animated refresh.
 */
package com.calvafen.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.ContractAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentInvoiceHistoryBinding;
import com.calvafen.app.event.ContactRefreshEvent;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.ContractBody;
import com.calvafen.app.net.response.ContractResponse;
import com.calvafen.app.ui.ContractManagerActivity;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ContractFragment extends BaseVmFragment<FragmentInvoiceHistoryBinding> implements OnRefreshLoadMoreListener{


    /**
     * 1-based page number: set to 1 by a refresh, increased before a load-more and decreased again
     * when a later page fails.
     */
    private int index = 1;
    private int mPosition;
    private ContractAdapter mAdapter;


    /**
     * mPosition is passed as the third ContractBody argument in every request from this fragment.
     * It is kept in the arguments too, so that a fragment the system recreates lists the same
     * contracts.
     */
    public ContractFragment(int position) {
        mPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    /**
     * No-argument constructor used when the system recreates the fragment. mPosition then comes
     * from the arguments in initViews, and requireArguments throws IllegalStateException if none
     * were set.
     */
    public ContractFragment() {
    }

    @Override
    protected void initViews(View view) {
        mPosition = requireArguments().getInt("position");
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ContractAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * autoRefresh shows the refresh animation and calls onRefresh on the listener set in
     * initViews, which loads page 1.
     */
    @Override
    protected void lazyLoadData() {
        mBinding.smartRefreshLayout.autoRefresh();
    }


    private void loadData(){
        // The host must be a ContractManagerActivity, or this cast throws ClassCastException. The
        // null check covers a fragment that is not attached.
        ContractManagerActivity mActivity = (ContractManagerActivity) this.mActivity;
        // The arguments are the page index, a page size of 20 and the category.
        ContractBody body = new ContractBody(index,20,mPosition);
        if(mActivity != null){
            // The filters are copied from the activity on every request, so changed search fields
            // take effect on the next refresh or load-more.
            body.search.Id = mActivity.noEt;
            body.search.OrderId = mActivity.orderEt;
            body.search.StartDate = mActivity.startEt;
            body.search.EndDate = mActivity.endEt;
        }
        HttpClient.getApi().GetContractList(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<ContractResponse>() {
                    @Override
                    public void onFail(String errorCode, String message) {
                        // Both finish calls are made because either a refresh or a load-more may
                        // be in progress.
                        mBinding.smartRefreshLayout.finishRefresh();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (index > 1) index--;
                        ToastUtil.showCenter(mActivity, message);
                    }

                    @Override
                    public void onSuccess(ContractResponse response) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page just appends nothing.
                        if (index == 1&& (response.Data==null||response.Data.size()==0)) {
                            mAdapter.setData(new ArrayList<>(),(ContractManagerActivity) getActivity(),ContractFragment.this);
                            mBinding.emptyRl.setVisibility(View.VISIBLE);
                            return;
                        }
                        mBinding.emptyRl.setVisibility(View.GONE);
                        if (index == 1) {
                            mAdapter.setData(response.Data,(ContractManagerActivity) getActivity(),ContractFragment.this);
                        } else {
                            mAdapter.addData(response.Data);
                        }
                        // For example, with Total 45, pages 1 and 2 give 40 < 45 and load-more
                        // stays on; page 3 brings the count to 45 and switches it off.
                        mBinding.smartRefreshLayout.setEnableLoadMore(
                                mAdapter.getItemCount() < response.Total);

                    }
                });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        loadData();
    }

    /**
     * Public overload for callers that hold no RefreshLayout: it reloads page 1 without the
     * refresh animation.
     */
    public void onRefresh() {
        index = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is increased before the request, so loadData asks for the next page.
        index++;
        loadData();
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof MovePositionEvent){
            // Only position 4 triggers a refresh here; other positions are ignored.
            if (((MovePositionEvent) event).position == 4) {
                mBinding.smartRefreshLayout.autoRefresh();
            }
        }
        // Any ContactRefreshEvent triggers a refresh, whatever its index.
        if (event instanceof ContactRefreshEvent){
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_invoice_history;
    }
}
