/*
 * Builds the order-list screen: a ViewPager2 of OrderFragment pages with a MagicIndicator tab
 * strip above it. initData fills an insertion-ordered map from status code to tab title, creates
 * one OrderFragment per entry in the same order and hands them to the pager. setMagicIndicator
 * then builds one title view per map value, so tab index i and page i refer to the same entry.
 * bindViewPager2 forwards the pager's scroll and selection callbacks to the indicator, and
 * clicking a title moves the pager.
 */
package com.calvafen.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.app.R;
import com.calvafen.app.adapter.MyFragmentPagerAdapter;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentOrderlistBinding;
import com.calvafen.app.ui.view.CommonIndicatorCenterView;
import com.calvafen.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderListFragment extends BaseVmFragment<FragmentOrderlistBinding> {
    /**
     * Filled by initData in the order of titles, so a fragment's position here is its page index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private Map<Integer, String> titles = new HashMap<>();

    @Override
    protected int layoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void lazyLoadData() {


    }

    @Override
    protected void initViews(View v) {
        // Offsets the view with id test below the status bar.
        ImmersionBar.setTitleBar(this, v.findViewById(R.id.test));
        initData();
    }

    private void initData() {
        // LinkedHashMap keeps insertion order, which fixes the order of tabs and pages. It also
        // accepts the null key used for the all-orders tab.
        titles = new LinkedHashMap<>();
        titles.put(null, "全部订单");
        titles.put(0, "待审核");
        titles.put(1, "待付款");
        titles.put(115, "待处理");
        titles.put(2, "待发货");
        titles.put(3, "待收货");
        titles.put(101, "已完成");
        titles.put(-1, "未开票");
        titles.put(150, "已取消");
        titles.forEach(new BiConsumer<Integer, String>() {
            @Override
            public void accept(Integer num, String str) {
                // num is checked for null before == -1 unboxes it. The -1 entry becomes a page
                // with empty status and inStatus 0 rather than status "-1".
                if (num != null && num == -1) {
                    fragments.add(new OrderFragment("", 0));
                } else if (num == null) {
                    fragments.add(new OrderFragment("", null));
                } else {
                    // Any other code is sent as status text with inStatus null; for example, 115
                    // becomes status "115".
                    fragments.add(new OrderFragment(num + "", null));
                }
            }
        });

        // A limit equal to the tab count (9) covers every page on either side of the current one,
        // so switching tabs does not recreate their lists.
        mBinding.viewPager.setOffscreenPageLimit(titles.size());
        mBinding.viewPager.setAdapter(new MyFragmentPagerAdapter(mActivity, fragments));
        setMagicIndicator();
    }

    private void setMagicIndicator() {
        // The values come in insertion order, so titleList.get(i) names page i.
        final List<String> titleList = titles.values().stream().collect(Collectors.toList());
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonIndicatorCenterView titleView = new CommonIndicatorCenterView(context);
                titleView.setContent(titleList.get(index));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.contentTv.getLayoutParams();
                // These margins are raw pixels, not dp.
                layoutParams.setMargins(25, 0, 10, 20);
                titleView.contentTv.setLayoutParams(layoutParams);
                // Clicking the title at index jumps the pager to the page with the same index,
                // with animation.
                titleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#0B73CA"));
                // The indicator line is offset by 10 dp, converted to pixels for this screen.
                indicator.setXOffset(DisplayUtil.dp2px(requireActivity(), 10f));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        bindViewPager2(mBinding.magicIndicator, mBinding.viewPager);
    }


    /**
     * Each pager callback is passed on unchanged, so the underline and the selected title follow
     * both swipes and programmatic page changes.
     */
    private static void bindViewPager2(final MagicIndicator magicIndicator, final ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    //根据传入的index切换当前的Fragment
    public void setCurrentItem(int index) {
        // Jumps without animation. The index follows the order of titles, so 0 is the all-orders
        // tab and valid values run from 0 to 8.
        mBinding.viewPager.setCurrentItem(index, false);
    }

}
