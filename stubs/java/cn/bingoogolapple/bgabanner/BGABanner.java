// Replacement for BGABanner (cn.bingoogolapple.bgabanner, not served by the registry): a banner
// paging through one item view per model, inflated from the layout given to setData and filled by
// the adapter (which also sets the items' click listeners). Dots at the bottom mark the page, a
// tip line shows the page's tip when tips are given, and the pages turn every 3 s while the banner
// is attached and not touched.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mPoints;
    private final TextView mTip;
    private final PagerAdapter mPagerAdapter;
    private Adapter mAdapter;
    private int mLayoutResId;
    private List<?> mModels = Collections.emptyList();
    private List<String> mTips;
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() < 2) return;
            // After the last page this stub scrolls back to page 0. The library's banner, with
            // auto play on, keeps paging forward through a very large page count instead.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's banner, this stub reads none of the banner's own XML attributes, which
     * there set the interval, the dot drawables and the tip style; here those are fixed.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View item = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
                if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, item, mModels.get(position), position);
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE; // new data rebuilds every page
            }
        };
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = dp(8);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setSingleLine(true);
        bar.addView(mTip, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mPoints = new LinearLayout(context);
        bar.addView(mPoints);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** The adapter fills each item view with its model. */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mPagerAdapter.notifyDataSetChanged();
    }

    /** Shows one page per model, each inflated from layoutResId; tips (may be null) go with the pages. */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels = models == null ? Collections.emptyList() : models;
        mTips = tips;
        mPoints.removeAllViews();
        for (int i = 0; mModels.size() > 1 && i < mModels.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(4);
            mPoints.addView(point, lp);
        }
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        showPage(0);
        removeCallbacks(mAutoPlay);
        if (isAttachedToWindow()) postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL);
    }

    private void showPage(int position) {
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPoints.getChildAt(i).setBackground(dot);
        }
        boolean hasTip = mTips != null && position < mTips.size();
        mTip.setText(hasTip ? mTips.get(position) : "");
        mTip.setVisibility(hasTip ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mAutoPlay);
            postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mAutoPlay);
        postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }
}
