/*
 * Declares typed handles for the activity_forget layout: fourteen public final view fields, filled
 * once by the protected constructor and never reassigned.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_forget: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityForgetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView isShowPwd;

    /**
     * line1View and line2View are plain Views, so only View methods reach them without a cast.
     */
    @NonNull
    public final View line1View;

    @NonNull
    public final View line2View;

    @NonNull
    public final EditText mobileEt;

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
    public final Button registerBtn;

    @NonNull
    public final ImageView reIsShowPwd;

    @NonNull
    public final TextView sendVerCodeTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText verCodeEt;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView isShowPwd, View line1View, View line2View, EditText mobileEt,
            TextView mobileTipTv, EditText passwordAgEt, TextView passwordAgTipTv,
            EditText passwordEt, TextView passwordTv, Button registerBtn, ImageView reIsShowPwd,
            TextView sendVerCodeTv, TitleBar titleBar, EditText verCodeEt) {
        // The local field count passed by the subclass goes to the base class, which watches that
        // many observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned from parameters by position, so the subclass's argument order must match this
        // parameter list exactly.
        this.isShowPwd = isShowPwd;
        this.line1View = line1View;
        this.line2View = line2View;
        this.mobileEt = mobileEt;
        this.mobileTipTv = mobileTipTv;
        this.passwordAgEt = passwordAgEt;
        this.passwordAgTipTv = passwordAgTipTv;
        this.passwordEt = passwordEt;
        this.passwordTv = passwordTv;
        this.registerBtn = registerBtn;
        this.reIsShowPwd = reIsShowPwd;
        this.sendVerCodeTv = sendVerCodeTv;
        this.titleBar = titleBar;
        this.verCodeEt = verCodeEt;
    }
}
