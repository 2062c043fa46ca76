package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_payment_successful: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityPaymentSuccessfulBinding extends ViewDataBinding {

    @NonNull
    public final Button backHomeBtn;

    @NonNull
    public final Button lookOrderBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityPaymentSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backHomeBtn, Button lookOrderBtn, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backHomeBtn = backHomeBtn;
        this.lookOrderBtn = lookOrderBtn;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }
}
