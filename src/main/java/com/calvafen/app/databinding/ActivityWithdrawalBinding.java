package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_withdrawal: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final Button withdrawalBtn;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar, Button withdrawalBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.withdrawalBtn = withdrawalBtn;
    }
}
