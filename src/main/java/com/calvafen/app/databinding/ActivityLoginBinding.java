/*
 * Holds final fields for the eleven views of a login screen and a constructor that stores them in
 * positional order. That order must match the slot casts in the Impl subclass, so any change to a
 * field needs matching changes to the parameters, the assignments and the id map.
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
 * Binding for activity_login: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView agreeImg;

    @NonNull
    public final TextView agreeTv;

    /**
     * forgetPassword, line1View, line2View and smsLogin are typed as plain View. Callers can reach
     * only View members on them without a cast.
     */
    @NonNull
    public final View forgetPassword;

    @NonNull
    public final View line1View;

    @NonNull
    public final View line2View;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final EditText password;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TextView registerTv;

    @NonNull
    public final View smsLogin;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView agreeImg, TextView agreeTv, View forgetPassword, View line1View,
            View line2View, Button loginBtn, EditText password, EditText phoneEt,
            TextView registerTv, View smsLogin, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Several parameters share a type, such as the two EditTexts and the plain Views. Swapping
        // them compiles but would bind each field to the wrong view.
        this.agreeImg = agreeImg;
        this.agreeTv = agreeTv;
        this.forgetPassword = forgetPassword;
        this.line1View = line1View;
        this.line2View = line2View;
        this.loginBtn = loginBtn;
        this.password = password;
        this.phoneEt = phoneEt;
        this.registerTv = registerTv;
        this.smsLogin = smsLogin;
        this.titleBar = titleBar;
    }
}
