package com.calvafen.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_pay_pwd: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityPayPwdBinding extends ViewDataBinding {

    @NonNull
    public final EditText pwdInputView;

    @NonNull
    public final TextView tipErrorTv;

    @NonNull
    public final TextView tipTv1;

    @NonNull
    public final View tipTv2;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText pwdInputView, TextView tipErrorTv, TextView tipTv1, View tipTv2,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pwdInputView = pwdInputView;
        this.tipErrorTv = tipErrorTv;
        this.tipTv1 = tipTv1;
        this.tipTv2 = tipTv2;
        this.titleBar = titleBar;
    }
}
