package com.calvafen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_help: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView1, RecyclerView recyclerView2, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.titleBar = titleBar;
    }
}
