/*
 * Builds the home screen inside one SmartRefreshLayout: an ad carousel, a five-column category
 * grid, horizontal hot and special rows, a news carousel and a two-column recommended grid.
 * lazyLoadData calls autoRefresh, and onRefresh starts two independent requests. The home-data
 * call fills the banner, categories, hot products and news, and httpData fills the
 * recommendations. Load-more is disabled in initViews, so paging through onLoadMore stays off
 * while that setting holds. The fragment registers with StatusUtil in initViews and unregisters in
 * onDestroy, and each status change redraws the special and recommended lists.
 */
package com.calvafen.app.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.app.R;
import com.calvafen.app.adapter.HomeClassificationAdapter;
import com.calvafen.app.adapter.HomeHotAdapter;
import com.calvafen.app.adapter.HomeSpecialAdapter;
import com.calvafen.app.adapter.ProductDetailsAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentMainBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.net.response.RecommendFoodsResponse;
import com.calvafen.app.ui.NewsActivity;
import com.calvafen.app.ui.SearchActivity;
import com.calvafen.app.ui.SpecialActivity;
import com.calvafen.app.ui.WebViewActivity;
import com.calvafen.app.ui.view.SpaceItemDecoration;
import com.calvafen.app.utils.CommonJumpUtil;
import com.calvafen.app.utils.StatusUtil;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HomeFragment extends BaseVmFragment<FragmentMainBinding> implements OnRefreshLoadMoreListener, StatusUtil.Callback {
    private HomeClassificationAdapter mClassificationAdapter = new HomeClassificationAdapter();
    /**
     * Page of recommendations; httpData reads it only to choose between replacing the list (page
     * 1) and appending (later pages).
     */
    private int page = 1;
    private static final int PAGE_SIZE = 6;
    private ProductDetailsAdapter mAdapter;
    private HomeHotAdapter mHotAdapter = new HomeHotAdapter();
    private HomeSpecialAdapter mSpecialAdapter = new HomeSpecialAdapter();

    @Override
    protected int layoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(View view) {
        // ImmersionBar.setTitleBar adjusts the view with id test for the status bar height, so the
        // header sits below the status bar.
        ImmersionBar.setTitleBar(this, view.findViewById(R.id.test));
        mBinding.searchRl.setOnClickListener(view1 -> SearchActivity.start(mActivity));
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        //没有上拉加载
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.classificationRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mBinding.classificationRecyclerView.setAdapter(mClassificationAdapter);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new ProductDetailsAdapter();
        // Adds 10dp spacing between the grid cells of the recommended list.
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10), 1));
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.hotRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mBinding.hotRecyclerView.setAdapter(mHotAdapter);

        mBinding.specialRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mBinding.specialRecyclerView.setAdapter(mSpecialAdapter);

        mBinding.specialMoreTv.setOnClickListener(view1 -> {
            SpecialActivity.start(mActivity);
        });

        // The unregister in onDestroy removes this callback again, so these two calls must stay
        // paired.
        StatusUtil.getInstance().registerStatus(this);
    }

    @Override
    protected void lazyLoadData() {
        mBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before the requests makes httpData's success handler take the replace
        // branch instead of appending.
        page = 1;
        HttpClient.getApi().getHomeData().compose(new ThreadTransformer<>()).subscribe(new RxObserver<HomeDataBean>() {
            @Override
            public void onFail(String code, String msg) {
                mBinding.smartRefreshLayout.finishRefresh();
                ToastUtil.showCenter(getContext(), msg);
            }

            @Override
            public void onSuccess(HomeDataBean homeDataBean) {
                // The indicator is closed before the null check, so it also stops when the body is
                // empty.
                mBinding.smartRefreshLayout.finishRefresh();
                if (homeDataBean == null) return;
                initBanner(homeDataBean.data.adCarousel);
                initClassification(homeDataBean.data);
                // The hot section is hidden when the list is missing or empty. When it is shown,
                // the bottom area also gets a solid background color.
                if (homeDataBean.data.hotProducts == null
                        || homeDataBean.data.hotProducts.size() == 0) {
                    mBinding.hotRl.setVisibility(View.GONE);
                } else {
                    mBinding.bottomBgLl.setBackgroundColor(Color.parseColor("#F2F3F7"));
                    mBinding.hotRl.setVisibility(View.VISIBLE);
                    mHotAdapter.setData(homeDataBean.data.hotProducts);
                }
                initNews(homeDataBean);
            }
        });
        // Recommendations are requested alongside the home data, not after it, so either response
        // may arrive first.
        httpData();
    }

    private void initBanner(List<HomeDataBean.DataDTO.AdCarouselDTO> carousels) {
        // With a null list the banner keeps its previous adapter and data.
        if (carousels == null) return;
        // Fills each carousel page. A null model leaves the page blank. Otherwise the image is
        // loaded center-cropped without animation, and a tap jumps via CommonJumpUtil using the
        // item's linkType and link.
        mBinding.contentBanner.setAdapter((BGABanner.Adapter<RelativeLayout, HomeDataBean.DataDTO.AdCarouselDTO>) (banner, item, model, position) -> {
            if (model == null) {
                return;
            }
            Glide.with(this).load(model.imagePath).centerCrop().dontAnimate().into((ImageView) item.findViewById(R.id.bannerImg));
            item.setOnClickListener(view -> CommonJumpUtil.jump(mActivity, model.linkType, model.link, "", ""));
        });
        // Inflates item_banner for each carousel entry; the null third argument means no tip
        // texts.
        mBinding.contentBanner.setData(R.layout.item_banner, carousels, null);
    }

    private void initClassification(HomeDataBean.DataDTO data) {
        List<HomeDataBean.DataDTO.CategoriesDTO> categories = data.categories;
        if (categories == null) return;
        mClassificationAdapter.setData(categories);
    }

    private void initNews(HomeDataBean homeDataBean) {
        // Any missing level or an empty list hides the news block, so a later refresh with no news
        // also hides a block shown earlier.
        if (homeDataBean == null || homeDataBean.data == null
                || homeDataBean.data.newsCategories == null
                || homeDataBean.data.newsCategories.size() == 0) {
            mBinding.newsLl.setVisibility(View.GONE);
            return;
        }

        mBinding.newsLl.setVisibility(View.VISIBLE);
        mBinding.newsBanner.setAdapter((BGABanner.Adapter<RelativeLayout, HomeDataBean.DataDTO.NewsCategoriesDTO>) (banner, item, model, position) -> {
            if (model == null) {
                return;
            }
            Glide.with(this).load(model.imagePath).centerCrop().dontAnimate().into((ImageView) item.findViewById(R.id.bannerImg));
            item.setOnClickListener(view -> {
                // linkType 1 opens the in-app news screen with the link. Any other value opens the
                // link in a web view titled with the item's title.
                if (model.linkType == 1) {
                    NewsActivity.start(mActivity, model.link);
                } else {
                    WebViewActivity.start(requireActivity(), model.title, model.link);
                }
            });
        });
        mBinding.newsBanner.setData(R.layout.item_banner, homeDataBean.data.newsCategories, null);

        mBinding.newsMoreTv.setOnClickListener(view -> {
            // Passing null opens the news screen without a specific link.
            NewsActivity.start(mActivity, null);
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advancing page sends the next result through httpData's append branch.
        page++;
        httpData();
    }

    private void httpData() {
        HttpClient.getApi().getRecommends().compose(new ThreadTransformer<>()).subscribe(new RxObserver<RecommendFoodsResponse>() {
            @Override
            public void onFail(String code, String msg) {
                mBinding.smartRefreshLayout.finishLoadMore();
                ToastUtil.showCenter(getContext(), msg);
            }

            @Override
            public void onSuccess(RecommendFoodsResponse response) {
                // On page 1 a missing or empty list hides the whole recommendation block; later
                // pages append response.data to what the adapter holds.
                if (page == 1) {
                    if (response == null || response.data == null || response.data.size() == 0) {
                        mBinding.recommendRl.setVisibility(View.GONE);
                    } else {
                        mBinding.bottomBgLl.setBackgroundColor(Color.parseColor("#F2F3F7"));
                        mBinding.recommendRl.setVisibility(View.VISIBLE);
                        mAdapter.setData(response.data);
                    }
                } else {
                    // Only later pages close the load-more indicator; page 1 arrives through
                    // refresh, whose indicator the home-data request closes.
                    mBinding.smartRefreshLayout.finishLoadMore();
                    mAdapter.addData(response.data);
                }
            }
        });

    }

    @Override
    public void statusChange(StatusUtil.Status type) {
        // Redraws both lists in full so their rows are bound again after the status changes.
        if (mSpecialAdapter != null) {
            mSpecialAdapter.notifyDataSetChanged();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy ends status callbacks while the fragment is still
        // intact.
        StatusUtil.getInstance().unRegisterStatus(this);
        super.onDestroy();
    }
}
