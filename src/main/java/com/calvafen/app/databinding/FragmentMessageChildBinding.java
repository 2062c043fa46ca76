package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_message_child: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class FragmentMessageChildBinding extends ViewDataBinding {

    @NonNull
    public final View none;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView showtext;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final View title;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected FragmentMessageChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View none, RecyclerView recyclerView, TextView showtext,
            SmartRefreshLayout smartRefreshLayout, View title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.none = none;
        this.recyclerView = recyclerView;
        this.showtext = showtext;
        this.smartRefreshLayout = smartRefreshLayout;
        this.title = title;
    }
}
