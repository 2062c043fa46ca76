package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_recharge_info: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityRechargeInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView accAccountTv;

    @NonNull
    public final TextView accBankTv;

    @NonNull
    public final TextView accNameTv;

    @NonNull
    public final TextView bigAccAccountTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityRechargeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accAccountTv, TextView accBankTv, TextView accNameTv, TextView bigAccAccountTv,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accAccountTv = accAccountTv;
        this.accBankTv = accBankTv;
        this.accNameTv = accNameTv;
        this.bigAccAccountTv = bigAccAccountTv;
        this.titleBar = titleBar;
    }
}
