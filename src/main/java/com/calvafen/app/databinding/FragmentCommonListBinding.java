package com.calvafen.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_common_list: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class FragmentCommonListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout emptyRl;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected FragmentCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout emptyRl, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyRl = emptyRl;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
