/*
 * Holds typed references to the views of the activity_userinfo layout: five text views, a modify
 * button and a title bar. The concrete Impl reads them from slots of the inflated tree and hands
 * them in. This class stores them and binds no data.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_userinfo: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final TextView contactsTv;

    @NonNull
    public final TextView deptNameTv;

    @NonNull
    public final Button modifyUserInfoBtn;

    @NonNull
    public final TextView positionTv;

    @NonNull
    public final TextView seatMobileTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountTv, TextView contactsTv, TextView deptNameTv, Button modifyUserInfoBtn,
            TextView positionTv, TextView seatMobileTv, TitleBar titleBar) {
        // Five parameters share the type TextView, so swapping two of them still compiles but
        // wires the wrong views. The Impl must pass them in the order shown.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTv = accountTv;
        this.contactsTv = contactsTv;
        this.deptNameTv = deptNameTv;
        this.modifyUserInfoBtn = modifyUserInfoBtn;
        this.positionTv = positionTv;
        this.seatMobileTv = seatMobileTv;
        this.titleBar = titleBar;
    }
}
