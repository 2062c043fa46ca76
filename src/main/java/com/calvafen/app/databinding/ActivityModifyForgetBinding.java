/*
 * Gives callers direct, typed references to the eleven id-bearing views of the
 * activity_modify_forget layout, so they need no view lookups. ActivityModifyForgetBindingImpl
 * finds and casts the views, then hands them to the protected constructor. That constructor stores
 * each one once, and the references never change afterwards.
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
 * Binding for activity_modify_forget: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityModifyForgetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView isShowPwd;

    /**
     * Typed as a plain View, so code that needs a more specific widget API must cast it itself.
     */
    @NonNull
    public final View old;

    @NonNull
    public final EditText oldPassword;

    @NonNull
    public final ImageView oldShowPwd;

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

    /**
     * The app's own TitleBar view, received already cast to that type.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityModifyForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView isShowPwd, View old, EditText oldPassword, ImageView oldShowPwd,
            EditText passwordAgEt, TextView passwordAgTipTv, EditText passwordEt,
            TextView passwordTv, Button registerBtn, ImageView reIsShowPwd, TitleBar titleBar) {
        // The base class gets the root and the local field count before any view field is set; the
        // Impl passes zero, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.isShowPwd = isShowPwd;
        this.old = old;
        this.oldPassword = oldPassword;
        this.oldShowPwd = oldShowPwd;
        this.passwordAgEt = passwordAgEt;
        this.passwordAgTipTv = passwordAgTipTv;
        this.passwordEt = passwordEt;
        this.passwordTv = passwordTv;
        this.registerBtn = registerBtn;
        this.reIsShowPwd = reIsShowPwd;
        this.titleBar = titleBar;
    }
}
