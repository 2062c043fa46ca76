/*
 * Product search screen with four lists: a grid of recommended products, the saved search history,
 * live suggestions and a grid of paged results. Each text edit goes to searchProducts, which shows
 * the history when the field is empty or requests suggestions otherwise. The search button, or a
 * tap on a history entry, runs search() from page 1, and load-more raises the shared page field
 * and runs it again. search() also stores the keyword in the history kept by CacheUtil, which the
 * history list reads back and deletes from.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;
import com.calvafen.app.adapter.ProductDetailsAdapter;
import com.calvafen.app.adapter.SearchHistoryAdapter;
import com.calvafen.app.adapter.SearchResultAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivitySearchBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.SearchBody;
import com.calvafen.app.net.response.RecommendFoodsResponse;
import com.calvafen.app.net.response.SearchBean;
import com.calvafen.app.net.response.SearchResultBean;
import com.calvafen.app.ui.view.SpaceItemDecoration;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * The activity is the load-more listener of smartRefreshLayout, so reaching the bottom of the
 * recommendation grid calls onLoadMore.
 */
public class SearchActivity extends BaseActivity implements OnLoadMoreListener {
    private ActivitySearchBinding mBinding;
    private ProductDetailsAdapter mAdapter;
    public static void start(Context context) {
        Intent  starter = new Intent(context,SearchActivity.class);
       context.startActivity(starter);
    }

    private String mSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mBinding.titleBar.setTitle("搜索商品");
        // Pull-to-refresh is turned off; the layout is used only for load-more paging.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new ProductDetailsAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10),1));
        // Recommendations are requested once here, and httpData fills mAdapter when the response
        // arrives.
        httpData();
        mBinding.smartRefreshLayout.setOnLoadMoreListener(this);

        mBinding.searchEt.setOnFocusChangeListener((v, hasFocus) -> {
        });
        mBinding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the setText done by a history tap, so each
                // change of the text sends one suggestion request or switches back to the history
                // list.
                String word = s.toString();
                searchProducts(word);
            }
        });
        mBinding.searchTv.setOnClickListener(v -> {
            // Resetting to page 1 makes the next response replace the result grid instead of
            // appending to it.
            page = 1;

            search();
        });
        // getHistory creates searchHistoryAdapter, which searchProducts needs when the text
        // becomes empty, and setSearchTip creates the adapter used for suggestion responses.
        getHistory();
        setSearchTip();


        setSearchResult();
    }

    private SearchResultAdapter searchResultAdapter;
    private void setSearchResult() {
        mBinding.recyclerViewResult.setLayoutManager(new GridLayoutManager(this,2));
        searchResultAdapter = new SearchResultAdapter();
        mBinding.recyclerViewResult.setAdapter(searchResultAdapter);
        mBinding.recyclerViewResult.addItemDecoration(new SpaceItemDecoration(dp2px(10),1));

    }

    private void getHistory() {
        searchHistoryAdapter = new SearchHistoryAdapter();
        mBinding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerViewHistory.setAdapter(searchHistoryAdapter);
        mBinding.recyclerViewHistory.addItemDecoration(new SpaceItemDecoration(dp2px(3),0));
        searchHistoryAdapter.setClick(new SearchHistoryAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String word) {
                // Setting the text fires afterTextChanged and a suggestion request; performClick
                // then runs the search button's listener, so the word is searched from page 1.
                mBinding.searchEt.setText(""+word);
                mBinding.searchTv.performClick();
            }

            @Override
            public void onDelete(int position, String word) {
                // After the cache deletes the word, the whole list is read back from the cache
                // rather than removing one row from the adapter.
                CacheUtil.getInstance().deleteHistory(word);
                List<String> list = CacheUtil.getInstance().getHistory();
                searchHistoryAdapter.setData(list);
            }
        });

        List<String> list = CacheUtil.getInstance().getHistory();
        searchHistoryAdapter.setData(list);
    }

    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHistoryAdapter searchTipAdapter;
    private void setSearchTip() {
        searchTipAdapter = new SearchHistoryAdapter();
        searchTipAdapter.setShowDelete();
        mBinding.recyclerViewTip.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerViewTip.setAdapter(searchTipAdapter);
        mBinding.recyclerViewTip.addItemDecoration(new SpaceItemDecoration(dp2px(3),0));
        // Tapping a suggestion opens ProductDetailsActivity with the suggested word and an empty
        // string instead of running a search; deleting a suggestion does nothing.
        searchTipAdapter.setClick(new SearchHistoryAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String word) {
                ProductDetailsActivity.start(SearchActivity.this,word,"");
            }

            @Override
            public void onDelete(int position, String word) {

            }
        });
    }
    /**
     * page is shared by the search button (reset to 1), onLoadMore (plus one) and search's failure
     * path (minus one).
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20;
    private void search() {
        hideSoftKeyboard();
        String keyWord = mBinding.searchEt.getText().toString();
        // An empty keyword returns before any request is made and before anything is added to the
        // history.
        if(TextUtils.isEmpty(keyWord)) {
            return;
        }
        SearchBody body = new SearchBody();
        body.Search = new SearchBody.SearchId(keyWord);
        // The keyword is added to the history on every call, including load-more pages, and before
        // the request, so it is saved even when the request fails.
        CacheUtil.getInstance().addHistory(keyWord);
        body.PageIndex = page;
        body.PageRows = PAGE_SIZE;
        HttpClient.getApi().GetSearchProductsInfo(body).compose(new ThreadTransformer<>()).subscribe(new RxObserver<SearchResultBean>() {
            @Override
            public void onFail(String code, String msg) {
                mBinding.smartRefreshLayout.finishLoadMore();
                // A failed later page is asked for again on the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(SearchResultBean bean) {
                mBinding.recyclerViewTip.setVisibility(View.GONE);
                mBinding.recyclerViewResult.setVisibility(View.VISIBLE);
                // Later pages are appended and the load-more spinner is stopped. Page 1 replaces
                // the grid and hides the end-of-list footer until the end is reached again.
                if(page>1) {
                    searchResultAdapter.addData(bean);
                    mBinding.smartRefreshLayout.finishLoadMore();
                }else {
                    searchResultAdapter.setData(bean);
                    mBinding.footBottom.setVisibility(View.GONE);
                }
                if(bean.total>0) {
                    mBinding.none.setVisibility(View.GONE);
                }else {
                    mBinding.none.setVisibility(View.VISIBLE);
                }
                // Load-more stays on while fewer items are shown than the server's total. With a
                // total of 45 and 20 rows per page: page 1 shows 20 and page 2 shows 40, both
                // under 45; page 3 reaches 45, so load-more is turned off and the footer appears.
                if(searchResultAdapter.getItemCount()<
                        bean.total) {
                    mBinding.smartRefreshLayout.setEnableLoadMore(true);
                }else {
                    mBinding.smartRefreshLayout.setEnableLoadMore(false);
                    mBinding.footBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One body is reused for every suggestion request, and only its ProductName is changed each
     * time.
     */
    private SearchBody customBody;
    private void searchProducts(String word) {

        // Empty text hides the suggestions and reloads the history from the cache, so words added
        // by earlier searches show up.
        if(TextUtils.isEmpty(word)) {
            mBinding.recyclerViewTip.setVisibility(View.GONE);
            mBinding.recyclerViewHistory.setVisibility(View.VISIBLE);
            List<String> list = CacheUtil.getInstance().getHistory();
            searchHistoryAdapter.setData(list);
            return;
        }else {
            mBinding.recyclerViewTip.setVisibility(View.VISIBLE);
            mBinding.recyclerViewHistory.setVisibility(View.GONE);
        }
        if(customBody == null) {
            customBody = new SearchBody();
        }
        customBody.ProductName = word;
        HttpClient.getApi().SearchProducts(customBody).compose(new ThreadTransformer<>()).subscribe(new RxObserver<SearchBean>() {
            @Override
            public void onSuccess(SearchBean bean) {
                // A suggestion response hides the result list while the suggestions show, so editing
                // the text after a search brings them back; one that comes after a search's answer
                // (which hides the suggestions) leaves the results shown.
                if (mBinding.recyclerViewTip.getVisibility() == View.VISIBLE) {
                    mBinding.recyclerViewResult.setVisibility(View.GONE);
                }
                searchTipAdapter.setHistoryData(bean.data);
            }
            @Override
            public void onFail(String code, String msg) {

            }
        });

    }

    private void httpData() {

        HttpClient.getApi().getRecommends().compose(new ThreadTransformer<>()).subscribe(new RxObserver<RecommendFoodsResponse>() {
            @Override
            public void onFail(String code, String msg) {
               ToastUtil.showCenter(SearchActivity.this,msg);
            }

            @Override
            public void onSuccess(RecommendFoodsResponse entity) {
                // The first response fills the empty adapter and any later one appends; this
                // screen calls httpData only once, from onCreate.
                if(mAdapter.getItemCount() == 0) {
                    mAdapter.setData(entity.data);
                }else {
                    mAdapter.addData(entity.data);
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LogUtils.d("onLoadMore");
        // page is raised before the request; search's onFail lowers it again, so a failed page is
        // requested once more on the next load-more.
        page++;
        search();

    }
}
