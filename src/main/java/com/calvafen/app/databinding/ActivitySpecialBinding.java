/*
 * Holds typed references to the views of the activity_special layout, so callers reach them
 * without calling findViewById. The concrete Impl reads the views from slots of an array built
 * from the inflated tree and passes them in. This class only stores them. Nothing here binds data,
 * so the references stay fixed for the life of the binding.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_special: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivitySpecialBinding extends ViewDataBinding {

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final RelativeLayout loginTipRl;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView statusTipTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button loginBtn, RelativeLayout loginTipRl, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout, TextView statusTipTv, TitleBar titleBar) {
        // super registers the root and the local field count first. After that, each final field
        // is assigned exactly once, so no view reference can change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtn = loginBtn;
        this.loginTipRl = loginTipRl;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusTipTv = statusTipTv;
        this.titleBar = titleBar;
    }
}
