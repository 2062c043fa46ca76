/*
 * Gives callers typed references to the five id-bearing views of the activity_negotiation_history
 * layout: a RecyclerView inside a SmartRefreshLayout, a bottom RelativeLayout holding nothing the
 * fields reveal, a submit Button and a TitleBar. The protected constructor stores each reference
 * once as a final field.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_negotiation_history: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityNegotiationHistoryBinding extends ViewDataBinding {

    /**
     * A RelativeLayout, so layout-specific methods work on it without a cast.
     */
    @NonNull
    public final RelativeLayout bottomRl;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * SmartRefreshLayout from the com.scwang.smartrefresh library, passed in already cast.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityNegotiationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bottomRl, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout, Button submitBtn, TitleBar titleBar) {
        // Initialises the base class with the root and local field count before the five views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRl = bottomRl;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }
}
