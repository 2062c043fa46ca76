// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registry):
// a ViewGroup around its content view. Pulling the content down at its top starts a refresh;
// pulling it up at its end, or scrolling a list to its end, starts loading more. A header line
// shows while refreshing and the footer (a default line or the one set) while loading. The
// listeners run on the next main-looper turn; autoRefresh()/autoLoadMore() start the same way
// from code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RefreshKernel mKernel = () -> this;
    private final TextView mHeaderView;
    private final TextView mDefaultFooterView;
    private View mFooterView;
    private RefreshFooter mRefreshFooter;
    private final int mTouchSlop;
    private final float mTriggerDistance;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
        // The header is only a fixed text line that shows while refreshing. The library instead
        // uses a header view that slides in with the pull, and this stub has no way to set one.
        mHeaderView = barView(context, "正在刷新...");
        mDefaultFooterView = barView(context, "正在加载...");
        mFooterView = mDefaultFooterView;
        addView(mHeaderView);
        addView(mFooterView);
    }

    private static TextView barView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
                }
            });
        } else if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && !v.canScrollVertically(1)) autoLoadMore();
            });
        }
    }

    /** The content: the first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) return child;
        }
        return null;
    }

    private boolean isBar(View child) {
        return child == mHeaderView || child == mFooterView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int bars = 0;
        int width = 0;
        for (View bar : new View[]{mHeaderView, mFooterView}) {
            if (bar.getVisibility() == GONE) continue;
            measureChild(bar, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            bars += bar.getMeasuredHeight();
        }
        int contentSpec = heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - getPaddingTop() - getPaddingBottom() - bars), heightMode);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isBar(child) || child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, contentSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + bars + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mHeaderView.getVisibility() != GONE) {
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
            top += mHeaderView.getMeasuredHeight();
        }
        if (mFooterView.getVisibility() != GONE) {
            mFooterView.layout(left, bottom - mFooterView.getMeasuredHeight(), left + mFooterView.getMeasuredWidth(), bottom);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isBar(child) || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- the user's pull ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.None) startPull(dy);
                if (content != null && mState == RefreshState.PullDownToRefresh) {
                    // The footer's onMoving and onReleased are never called here. The library
                    // reports each drag offset and release to its header and footer.
                    content.setTranslationY(Math.max(0, dy / 2));
                } else if (content != null && mState == RefreshState.PullUpToLoad) {
                    content.setTranslationY(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = content == null ? 0 : Math.abs(content.getTranslationY());
                if (content != null) content.setTranslationY(0);
                RefreshState pulled = mState;
                if (pulled == RefreshState.PullDownToRefresh || pulled == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && moved >= mTriggerDistance;
                    if (release && pulled == RefreshState.PullDownToRefresh) autoRefresh();
                    if (release && pulled == RefreshState.PullUpToLoad) autoLoadMore();
                }
                return true;
            default:
                return false;
        }
    }

    /** Starts a pull when the move passes the touch slop at the edge the content cannot scroll past. */
    private boolean startPull(float dy) {
        View content = content();
        if (mState != RefreshState.None || content == null || Math.abs(dy) <= mTouchSlop) return false;
        if (dy > 0 && mEnableRefresh && !content.canScrollVertically(-1)) {
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (dy < 0 && canLoadMore() && !content.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
            setState(RefreshState.PullUpToLoad);
            return true;
        }
        return false;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    // ---- states ----

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mRefreshFooter != null && old != state) mRefreshFooter.onStateChanged(this, old, state);
        mHeaderView.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        mDefaultFooterView.setText(mNoMoreData ? "没有更多数据了" : "正在加载...");
        mFooterView.setVisibility(state == RefreshState.Loading || (mNoMoreData && mEnableLoadMore) ? VISIBLE : GONE);
    }

    /** Starts a refresh as a user's pull does; the refresh listener runs on the next looper turn. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        setState(RefreshState.Refreshing);
        mHandler.post(() -> {
            if (mState != RefreshState.Refreshing) return;
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
            else finishRefresh();
        });
        return true;
    }

    /** Starts loading more as a pull at the end does; the load-more listener runs on the next looper turn. */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !canLoadMore()) return false;
        setState(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterView.getHeight(), mFooterView.getHeight());
        }
        mHandler.post(() -> {
            if (mState != RefreshState.Loading) return;
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
            else finishLoadMore();
        });
        return true;
    }

    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here and the header line hides at once. The library hands
        // the flag to its header's onFinish and closes after a short animated delay.
        if (mState == RefreshState.Refreshing) setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            // The number of milliseconds returned by onFinish is ignored here, and the footer
            // hides at once. The library keeps the finished footer shown that long before it
            // closes.
            if (mRefreshFooter != null) mRefreshFooter.onFinish(this, success);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        setState(mState);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        setState(mState);
        return this;
    }

    /** Puts the footer's view in place of the default footer line. */
    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        removeView(mFooterView);
        mRefreshFooter = footer;
        mFooterView = footer.getView();
        addView(mFooterView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Here, and in onStartAnimator, the max drag height is just the footer height. The library
        // passes that height times its footer max drag rate.
        footer.onInitialized(mKernel, mFooterView.getMeasuredHeight(), mFooterView.getMeasuredHeight());
        setState(mState);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }
}
