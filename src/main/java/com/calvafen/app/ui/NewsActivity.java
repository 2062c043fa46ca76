/*
 * Shows three news tabs, one per category, as a swipeable pager with a tab strip above it. The
 * strip is a MagicIndicator CommonNavigator whose adapter builds a title view per entry in titles
 * and a blue underline. ViewPagerHelper binds the strip to the ViewPager so swipes and tab taps
 * stay in step. Each page is a NewsListFragment given a 1-based category number, and an optional
 * "link" extra picks the page shown first.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityNewsBinding;
import com.calvafen.app.fragment.NewsListFragment;
import com.calvafen.app.ui.view.CommonIndicatorCenterView;
import com.calvafen.app.utils.DisplayUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 新闻咨询
 */
public class NewsActivity extends BaseActivity {
    private ActivityNewsBinding mBinding;
    /**
     * Tab order matches the fragment categories 1 to 3. The navigator counts pages from this array
     * but the pager adapter returns a fixed 3, so the two must change together.
     */
    private String[] titles = new String[]{"硅业要闻", "行情波动", "硅云头条"};

    /**
     * 跳转页面
     * link - 初始选中的页签
     * link 1. 硅业要闻  2.行情波动 3.硅云头条
     */
    public static void start(Context context,String link){
        Intent intent = new Intent(context, NewsActivity.class);
        // A null link leaves the extra unset, so onCreate keeps the first tab selected.
        if (link != null)
        intent.putExtra("link",link);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        mBinding.titleBar.setTitle("新闻资讯");

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonIndicatorCenterView indicatorTitleView = new CommonIndicatorCenterView(context);
                indicatorTitleView.setContent(titles[index]);
                // A tap on a title only moves the pager. The bind call further down moves the
                // indicator to match.
                indicatorTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return indicatorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#0B73CA"));
                // MODE_EXACTLY draws the line at the fixed 57dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DisplayUtil.dp2px(NewsActivity.this, 57));
                indicator.setLineHeight(DisplayUtil.dp2px(NewsActivity.this, 2));
                indicator.setRoundRadius(DisplayUtil.dp2px(NewsActivity.this, 1));
                indicator.setYOffset(DisplayUtil.dp2px(NewsActivity.this, 10));
                return indicator;
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        // Adjust mode spreads the titles evenly across the full strip width instead of letting it
        // scroll.
        navigator.setAdjustMode(true);
        mBinding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

        // With a limit of 2 on each side of the current page, all three fragments stay alive while
        // switching tabs.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pager positions are 0-based and categories are 1-based, so position 0 builds
                // category 1.
                return new NewsListFragment(position + 1);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        String link = getIntent().getStringExtra("link");
        // link must be a numeric string from 1 to 3. For example, "2" gives item 1, the second
        // tab. A non-numeric value makes parseInt throw.
        if (link != null)
        mBinding.viewPager.setCurrentItem(Integer.parseInt(link) - 1);
    }
}
