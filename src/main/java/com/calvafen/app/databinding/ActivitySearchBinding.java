/*
 * Holds typed references to the id-carrying views of the activity_search layout: an EditText and a
 * TextView, four RecyclerViews, a SmartRefreshLayout, two plain Views and a TitleBar. The Impl
 * class builds the instance and supplies each view already cast. The protected constructor stores
 * every view once in a final field.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * footBottom and none are declared as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View footBottom;

    @NonNull
    public final View none;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The four RecyclerView fields are separate views, and each needs its own adapter and layout
     * manager set by screen code.
     */
    @NonNull
    public final RecyclerView recyclerViewHistory;

    @NonNull
    public final RecyclerView recyclerViewResult;

    @NonNull
    public final RecyclerView recyclerViewTip;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final TextView searchTv;

    /**
     * SmartRefreshLayout comes from the SmartRefreshLayout library. The layout must use that class
     * for the cast in the Impl to succeed.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View footBottom, View none, RecyclerView recyclerView, RecyclerView recyclerViewHistory,
            RecyclerView recyclerViewResult, RecyclerView recyclerViewTip, EditText searchEt,
            TextView searchTv, SmartRefreshLayout smartRefreshLayout, TitleBar titleBar) {
        // The local field count sizes the base class's observable tracking. The Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.footBottom = footBottom;
        this.none = none;
        this.recyclerView = recyclerView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.recyclerViewResult = recyclerViewResult;
        this.recyclerViewTip = recyclerViewTip;
        this.searchEt = searchEt;
        this.searchTv = searchTv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }
}
