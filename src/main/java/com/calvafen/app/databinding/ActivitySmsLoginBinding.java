/*
 * Holds typed references to the id-carrying views of the activity_sms_login layout: two EditTexts,
 * four TextViews, a Button and a TitleBar. The Impl class finds and casts them, then passes them
 * through the protected constructor. The constructor stores each view once in a final field.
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
 * Binding for activity_sms_login: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivitySmsLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final TextView mobileTipTv;

    /**
     * phoneEt and verCodeEt are EditText fields, so screen code reads their input through getText.
     */
    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TextView registerTv;

    @NonNull
    public final TextView sendVerCodeTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText verCodeEt;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button loginBtn, TextView loginTv, TextView mobileTipTv, EditText phoneEt,
            TextView registerTv, TextView sendVerCodeTv, TitleBar titleBar, EditText verCodeEt) {
        // The local field count is the number of observables the base class may track. The Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtn = loginBtn;
        this.loginTv = loginTv;
        this.mobileTipTv = mobileTipTv;
        this.phoneEt = phoneEt;
        this.registerTv = registerTv;
        this.sendVerCodeTv = sendVerCodeTv;
        this.titleBar = titleBar;
        this.verCodeEt = verCodeEt;
    }
}
