/*
 * Gives callers typed references to the ten id-bearing views of the activity_modify_pay layout.
 * ActivityModifyPayBindingImpl resolves each view and casts it to the declared type before calling
 * the protected constructor, which assigns each field once.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_modify_pay: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityModifyPayBinding extends ViewDataBinding {

    /**
     * mobileTipTv is the first parameter and takes slot 1 in the Impl's id table, because the
     * fields are ordered alphabetically.
     */
    @NonNull
    public final TextView mobileTipTv;

    @NonNull
    public final EditText passwordAgEt;

    @NonNull
    public final TextView passwordAgTipTv;

    @NonNull
    public final EditText passwordEt;

    @NonNull
    public final TextView passwordTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final Button registerBtn;

    /**
     * Declared as a TextView, so callers see only TextView methods on it, unlike registerBtn,
     * which is a Button.
     */
    @NonNull
    public final TextView sendVerCodeTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * verCodeEt comes last alphabetically, so it is the final constructor argument and slot 10.
     */
    @NonNull
    public final EditText verCodeEt;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityModifyPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mobileTipTv, EditText passwordAgEt, TextView passwordAgTipTv,
            EditText passwordEt, TextView passwordTv, EditText phoneEt, Button registerBtn,
            TextView sendVerCodeTv, TitleBar titleBar, EditText verCodeEt) {
        // The base class is set up before any field is assigned; the Impl passes zero local
        // fields, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileTipTv = mobileTipTv;
        this.passwordAgEt = passwordAgEt;
        this.passwordAgTipTv = passwordAgTipTv;
        this.passwordEt = passwordEt;
        this.passwordTv = passwordTv;
        this.phoneEt = phoneEt;
        this.registerBtn = registerBtn;
        this.sendVerCodeTv = sendVerCodeTv;
        this.titleBar = titleBar;
        this.verCodeEt = verCodeEt;
    }
}
