package com.calvafen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_capital_details: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityCapitalDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityCapitalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
