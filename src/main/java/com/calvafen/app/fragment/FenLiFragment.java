/*
 * Shows a two-column grid of goods for one category pair (oneId, twoId) inside a
 * SmartRefreshLayout, with this fragment as both refresh and load-more listener. The first visible
 * load calls autoRefresh, which reaches onRefresh. Refresh clears contentData, resets page to 1
 * and re-enables load-more. Load-more advances page unless page * PAGE_SIZE has already reached
 * total. getHttpData turns page, PAGE_SIZE and the two ids into a PageGoodsBody.
 */
package com.calvafen.app.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.FenLieAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentFenLeiBinding;
import com.calvafen.app.net.body.PageGoodsBody;
import com.calvafen.app.net.body.Search;
import com.calvafen.app.net.response.PageGoodsBean;
import com.calvafen.app.ui.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FenLiFragment extends BaseVmFragment<FragmentFenLeiBinding> implements OnLoadMoreListener, OnRefreshListener {
    private int PAGE_SIZE = 20;
    private FenLieAdapter adapter;
    private int page = 1;
    /**
     * Items gathered across pages; setContent appends to it and gives the whole list to the
     * adapter, so it has to be emptied on refresh or page 1 would repeat.
     */
    private List<PageGoodsBean.DataBean> contentData = new ArrayList<>();
    private String oneId;
    private String twoId;
    /**
     * Known item count for this category; onLoadMore compares it with page * PAGE_SIZE to decide
     * whether another page exists.
     */
    private int total;

    public FenLiFragment(String oneId, String twoId) {
        this.oneId = oneId;
        this.twoId = twoId;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_fen_lei;
    }

    @Override
    protected void initViews(View view) {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new FenLieAdapter();
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10), 1));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.smartRefreshLayout.setOnLoadMoreListener(this);
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void lazyLoadData() {
        mBinding.smartRefreshLayout.autoRefresh();
    }

    private void getHttpData() {
        // The third Search argument is the fixed string "0"; the body takes the current page, so
        // callers must set page before calling this.
        Search search = new Search(oneId, twoId, "0");
        PageGoodsBody body = new PageGoodsBody(page, PAGE_SIZE, search);
    }

    private void setContent(List<PageGoodsBean.DataBean> dataBeans) {
        contentData.addAll(dataBeans);
        adapter.setData(contentData);
    }

    private void setClose() {
        mBinding.smartRefreshLayout.finishRefresh(true);
        mBinding.smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: total 45, PAGE_SIZE 20; at page 2, 40 < 45 so page 3 is built; at page 3, 60 >=
        // 45 turns load-more off and closes its indicator.
        if (page * PAGE_SIZE >= total) {
            mBinding.smartRefreshLayout.setEnableLoadMore(false);
            mBinding.smartRefreshLayout.finishLoadMore();
            return;
        }
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        page++;
        getHttpData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first keeps later appends from stacking on old results; load-more is re-enabled
        // because the end-of-list branch may have turned it off.
        contentData.clear();
        page = 1;
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        getHttpData();
    }
}
