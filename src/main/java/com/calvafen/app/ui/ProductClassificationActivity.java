/*
 * Shows the subcategories of one home-page category as swipeable tabs, plus a banner that prompts
 * login or company certification. onCreate first reads the category passed as the "data" extra,
 * titles the screen with it and wires the search field. setTableTwoData turns a server
 * classification into tab entries led by an "All" entry, and setMagicIndicator builds one
 * FenLiFragment per entry and binds the tab strip to the view pager. Each onResume reruns
 * showStatus, which checks login locally and then asks the server for the certification record to
 * decide what the banner says.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityProductClassificationBinding;
import com.calvafen.app.fragment.FenLiFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.ClassificationBean;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.ui.view.CommonIndicatorCenterView;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.DisplayUtil;
import com.calvafen.app.utils.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ProductClassificationActivity extends BaseActivity {


    private ActivityProductClassificationBinding mBinding;

    /**
     * The category this screen shows; its title names the screen and its link is passed to every
     * tab's fragment.
     */
    private HomeDataBean.DataDTO.CategoriesDTO bean;

    /**
     * Tab labels, kept index for index with tableTwoData and fragments.
     */
    private List<String> titles = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 二级分类数据
     */
    private List<ClassificationBean.DataBean.CategoryTwoModelBean> tableTwoData = new ArrayList<>();


    private static final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setTitle below, which reads bean; a launch without a serializable "data"
        // extra leaves bean null and setTitle then throws a NullPointerException.
        getAllData();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_classification);
        mBinding.titleBar.setTitle(bean.title);
        mBinding.searchEt.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the keyboard's search action is consumed; other editor actions return false and
            // get their default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Focus turns the side button into a cancel action; cancelling clears focus, which calls
        // this listener again with false and turns the button back into search.
        mBinding.searchEt.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mBinding.searchTv.setText("取消");
                mBinding.searchTv.setOnClickListener(view1 -> {
                    mBinding.searchEt.clearFocus();
                    mBinding.viewPager.requestLayout();
                    hideSoftKeyboard();
                });
            } else {
                mBinding.searchTv.setText("搜索");
                mBinding.searchTv.setOnClickListener(view1 -> search());
            }
        });
        getHttpData();
    }

    private void setMagicIndicator() {
        for (int i = 0; i < tableTwoData.size(); i++) {
            // Each label is padded with two spaces per side, which also widens the wrap-content
            // underline drawn beneath it.
            titles.add("  " + tableTwoData.get(i).Name + "  ");
        }
        // The loop runs over titles but reads tableTwoData at the same index, so the two lists
        // must be the same length, which holds when titles starts empty.
        for (int i = 0; i < titles.size(); i++) {
            String twoId = tableTwoData.get(i).Id;

            // Every fragment shares the category link and differs only by subcategory id; the
            // leading All entry passes an empty id.
            fragments.add(new FenLiFragment(bean.link, twoId));
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonIndicatorCenterView titleView = new CommonIndicatorCenterView(context);
                titleView.setContent(titles.get(index));
                // Tapping a tab moves the pager, and ViewPagerHelper.bind below carries swipes
                // back to the tab strip.
                titleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return titleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text instead of the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0B73CA"));
                // Offsets and corner radius are given in dp and converted to pixels for this
                // screen's density.
                indicator.setYOffset(DisplayUtil.dp2px(ProductClassificationActivity.this, 10));
                indicator.setXOffset(DisplayUtil.dp2px(ProductClassificationActivity.this, 10));
                indicator.setRoundRadius(DisplayUtil.dp2px(ProductClassificationActivity.this, 1));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // Up to five pages on each side of the current one are kept created rather than torn down
        // while the user swipes.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    private void getAllData() {
        bean = (HomeDataBean.DataDTO.CategoriesDTO) getIntent().getSerializableExtra("data");

    }

    private void search() {
        hideSoftKeyboard();
        if (TextUtils.isEmpty(mBinding.searchEt.getText().toString())) {
            return;
        }
    }

    /**
     * 设置分类数据
     */
    private void setTableTwoData(ClassificationBean bean, boolean isRefresh) {
        // tableTwoData is rebuilt from scratch on each call, while titles and fragments are
        // appended to by setMagicIndicator.
        tableTwoData.clear();
        //默认设置显示“全部”
        ClassificationBean.DataBean.CategoryTwoModelBean allBean = new ClassificationBean.DataBean.CategoryTwoModelBean();
        allBean.Name = "全部";
        allBean.Id = "";
        // Only a refresh marks All as selected. Example: with three subcategories from the server,
        // tableTwoData ends with four entries, All first.
        if (isRefresh) {
            allBean.isSelect = true;
        }
        tableTwoData.add(allBean);
        for (int i = 0; i < bean.Data.CategoryTwoModel.size(); i++) {
            tableTwoData.add(bean.Data.CategoryTwoModel.get(i));
        }
        setMagicIndicator();
    }


    private void getHttpData() {
    }


    /**
     * Lets the banner be hidden only on the first logged-in resume, before the certification
     * request answers; later resumes keep the banner as the last answer left it.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        showStatus();
    }

    private void showStatus() {
        // A logged-out user is treated as not certified and shown a login prompt, and the method
        // returns without asking the server.
        if (!CacheUtil.getInstance().isLogin()) {
            StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
            mBinding.loginTipRl.setVisibility(View.VISIBLE);
            mBinding.loginBtn.setText("立即登录");
            mBinding.statusTipTv.setText("立即登录享受更多精彩体验");
            mBinding.loginBtn.setOnClickListener(v -> LoginActivity.start(ProductClassificationActivity.this));
            return;
        }
        if (isFirst) {
            isFirst = false;
            mBinding.loginTipRl.setVisibility(View.GONE);
        }
        HttpClient.getApi()
                .getTheAroRecord()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<EnterpriseCertBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        // A failed request hides the banner and leaves the stored status
                        // unchanged.
                        mBinding.loginTipRl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(EnterpriseCertBean bean) {
                        // No record, or a record without data, counts as not certified and the
                        // banner offers certification.
                        if (bean == null || bean.Data == null) {
                            StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
                            mBinding.loginTipRl.setVisibility(View.VISIBLE);
                            mBinding.statusTipTv.setText("立即认证体验更多功能");
                            mBinding.loginBtn.setText("立即认证");
                            mBinding.loginBtn.setOnClickListener(v -> EnterpriseCertActivity.start(ProductClassificationActivity.this, null));
                        } else if (bean.Data.Status == 0) { //审核中
                            StatusUtil.getInstance().setStatus(StatusUtil.Status.CERTING);
                            mBinding.loginTipRl.setVisibility(View.VISIBLE);
                            mBinding.statusTipTv.setText("企业认证正在审核中，请耐心等待！");
                            mBinding.loginBtn.setText("点击查看");
                            mBinding.loginBtn.setOnClickListener(v -> EnterpriseCertActivity.start(ProductClassificationActivity.this, null));
                        } else {
                            if (bean.Data.Status == 1) { //审核通过
                                StatusUtil.getInstance().setStatus(StatusUtil.Status.CERT);
                            } else {
                                StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
                            }
                            mBinding.loginTipRl.setVisibility(View.GONE);
                        }
                    }
                });
    }




}
