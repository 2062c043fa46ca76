/*
 * Holds typed references to the views of the activity_take_address layout. Among them are a list
 * inside a refresh container, an empty-state image and an add button. The concrete Impl reads them
 * from slots of an array built from the inflated tree and passes them in. This class only stores
 * them and binds no data.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_take_address: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityTakeAddressBinding extends ViewDataBinding {

    @NonNull
    public final Button addAddressBtn;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final ImageView emptyImg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityTakeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addAddressBtn, TextView emailTv, ImageView emptyImg, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout, TitleBar titleBar) {
        // super registers the root first, and then each final field is set once. The Impl passes 0
        // as the local field count because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressBtn = addAddressBtn;
        this.emailTv = emailTv;
        this.emptyImg = emptyImg;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }
}
