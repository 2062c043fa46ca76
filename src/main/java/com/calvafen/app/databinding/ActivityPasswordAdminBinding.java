package com.calvafen.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_password_admin: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityPasswordAdminBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout modifyEmailRl;

    @NonNull
    public final View replacePassword;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityPasswordAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout modifyEmailRl, View replacePassword, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyEmailRl = modifyEmailRl;
        this.replacePassword = replacePassword;
        this.titleBar = titleBar;
    }
}
