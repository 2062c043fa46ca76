package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;
import com.calvafen.app.ui.view.VerCodeView;

/**
 * Binding for activity_vercode_auth: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityVercodeAuthBinding extends ViewDataBinding {

    @NonNull
    public final TextView againSendSmsTv;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final VerCodeView verCodeView;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityVercodeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView againSendSmsTv, Button okBtn, TextView tipTv, TitleBar titleBar,
            VerCodeView verCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.againSendSmsTv = againSendSmsTv;
        this.okBtn = okBtn;
        this.tipTv = tipTv;
        this.titleBar = titleBar;
        this.verCodeView = verCodeView;
    }
}
