/*
 * Holds typed references to every view in the activity_register layout that carries an id, so
 * screen code can use each view directly instead of calling findViewById. The matching Impl class
 * finds the views, casts each one to its declared type and passes them up through the protected
 * constructor. This class only stores them. Every field is final and set once, so a binding stays
 * tied to the single inflated view tree it was built from.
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
 * Binding for activity_register: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView agreeImg;

    @NonNull
    public final TextView agreeTv;

    /**
     * line1View and line2View are typed as plain View, so callers get only the View methods on
     * them unless they cast.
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
    public final TextView sendVerCodeTv;

    /**
     * TitleBar is an app view class rather than a platform widget, so the layout must use that
     * exact class for this field's cast to succeed.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final Button toLoginBtn;

    @NonNull
    public final EditText usernameEt;

    @NonNull
    public final TextView usernameTipTv;

    @NonNull
    public final EditText verCodeEt;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView agreeImg, TextView agreeTv, View line1View, View line2View, EditText mobileEt,
            TextView mobileTipTv, EditText passwordAgEt, TextView passwordAgTipTv,
            EditText passwordEt, TextView passwordTv, Button registerBtn, TextView sendVerCodeTv,
            TitleBar titleBar, Button toLoginBtn, EditText usernameEt, TextView usernameTipTv,
            EditText verCodeEt) {
        // The local field count tells the base class how many observable objects this binding may
        // listen to. The Impl subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeImg = agreeImg;
        this.agreeTv = agreeTv;
        this.line1View = line1View;
        this.line2View = line2View;
        this.mobileEt = mobileEt;
        this.mobileTipTv = mobileTipTv;
        this.passwordAgEt = passwordAgEt;
        this.passwordAgTipTv = passwordAgTipTv;
        this.passwordEt = passwordEt;
        this.passwordTv = passwordTv;
        this.registerBtn = registerBtn;
        this.sendVerCodeTv = sendVerCodeTv;
        this.titleBar = titleBar;
        this.toLoginBtn = toLoginBtn;
        this.usernameEt = usernameEt;
        this.usernameTipTv = usernameTipTv;
        this.verCodeEt = verCodeEt;
    }
}
