/*
 * Holds typed, final references to the fourteen views with ids in the main fragment layout: two
 * BGABanner views, four RecyclerViews, a SmartRefreshLayout, plus layouts and text views. The
 * subclass finds these views in the inflated tree and passes them in, and this class only stores
 * them. Callers then reach every view through a field rather than by id lookup. The superclass
 * constructor runs first with the binding component, root and observable field count.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_main: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomBgLl;

    @NonNull
    public final RecyclerView classificationRecyclerView;

    /**
     * contentBanner and newsBanner share the BGABanner type, so only argument order keeps them
     * apart; swapping the two would still compile.
     */
    @NonNull
    public final BGABanner contentBanner;

    @NonNull
    public final RecyclerView hotRecyclerView;

    @NonNull
    public final RelativeLayout hotRl;

    @NonNull
    public final BGABanner newsBanner;

    @NonNull
    public final LinearLayout newsLl;

    @NonNull
    public final TextView newsMoreTv;

    @NonNull
    public final RelativeLayout recommendRl;

    /**
     * One of four RecyclerView fields, all of one type and told apart only by their position among
     * the constructor arguments.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout searchRl;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView specialMoreTv;

    @NonNull
    public final RecyclerView specialRecyclerView;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomBgLl, RecyclerView classificationRecyclerView,
            BGABanner contentBanner, RecyclerView hotRecyclerView, RelativeLayout hotRl,
            BGABanner newsBanner, LinearLayout newsLl, TextView newsMoreTv,
            RelativeLayout recommendRl, RecyclerView recyclerView, RelativeLayout searchRl,
            SmartRefreshLayout smartRefreshLayout, TextView specialMoreTv,
            RecyclerView specialRecyclerView) {
        // The subclass passes 0 for _localFieldCount, since the layout declares no observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBgLl = bottomBgLl;
        this.classificationRecyclerView = classificationRecyclerView;
        this.contentBanner = contentBanner;
        this.hotRecyclerView = hotRecyclerView;
        this.hotRl = hotRl;
        this.newsBanner = newsBanner;
        this.newsLl = newsLl;
        this.newsMoreTv = newsMoreTv;
        this.recommendRl = recommendRl;
        this.recyclerView = recyclerView;
        this.searchRl = searchRl;
        this.smartRefreshLayout = smartRefreshLayout;
        this.specialMoreTv = specialMoreTv;
        this.specialRecyclerView = specialRecyclerView;
    }
}
