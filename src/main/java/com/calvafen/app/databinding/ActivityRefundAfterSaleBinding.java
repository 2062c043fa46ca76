package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_refund_after_sale: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityRefundAfterSaleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyLl;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityRefundAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout emptyLl, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLl = emptyLl;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }
}
