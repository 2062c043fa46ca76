/*
 * Shows one paged news list, chosen by mType, in a RecyclerView driven by a SmartRefreshLayout.
 * lazyLoadData calls autoRefresh, which reaches onRefresh. onRefresh resets page to 1 and
 * onLoadMore advances it, and both call loadData with PAGE_SIZE items per page. A first-page
 * result replaces the adapter data and toggles the empty view, and a later page is appended.
 * Load-more stays enabled only while the adapter holds fewer items than the server's Total.
 */
package com.calvafen.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.NewsListAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentCommonListBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.NewsListBody;
import com.calvafen.app.net.response.NewsListBean;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 资讯列表
 */
public class NewsListFragment extends BaseVmFragment<FragmentCommonListBinding> implements OnRefreshLoadMoreListener {
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based number of the page being requested; it is moved before each loadData and moved back
     * after a failed load-more.
     */
    private int page = 1;
    private NewsListAdapter mAdapter = new NewsListAdapter();

    private int mType;

    /**
     * mType is sent in every NewsListBody request to choose which list is loaded. It is kept in the
     * arguments too, so that a fragment the system recreates loads the same list.
     */
    public NewsListFragment(int type) {
        this.mType = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    /**
     * Used when the system recreates the fragment; mType then comes from the restored arguments in
     * initViews.
     */
    public NewsListFragment() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews(View rootView) {
        // requireArguments throws if no arguments were set, so instances must come from the type
        // constructor or from recreation.
        mType = requireArguments().getInt("type");
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        mBinding.smartRefreshLayout.autoRefresh();
    }


    private void loadData() {
        HttpClient.getApi()
                .getNewsDataList(new NewsListBody(mType, page, PAGE_SIZE))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<NewsListBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        mBinding.smartRefreshLayout.finishRefresh();
                        // A failed page is asked for again by the next load-more.
                        if (page > 1) page--;
                        ToastUtil.showCenter(mActivity, msg);
                    }

                    @Override
                    public void onSuccess(NewsListBean bean) {
                        // Page 1 is a refresh: finish the refresh and replace the list, showing
                        // emptyRl when the body or its Data is null or empty.
                        if (page == 1) {
                            mBinding.smartRefreshLayout.finishRefresh();
                            if (bean == null || null == bean.Data || bean.Data.size() == 0) {
                                mAdapter.setData(new ArrayList<>());
                                mBinding.emptyRl.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.emptyRl.setVisibility(View.GONE);
                                mAdapter.setData(bean.Data);
                            }
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mAdapter.addData(bean.Data);
                        }
                        // A null body leaves the load-more setting as it was.
                        if (bean == null) {
                            return;
                        }
                        // With Total 45, pages 1 and 2 give 40 items, still below 45, so load-more
                        // stays on; page 3 adds 5 to reach 45 and turns it off.
                        if (mAdapter.getItemCount() < bean.Total) {
                            mBinding.smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mBinding.smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }
}
