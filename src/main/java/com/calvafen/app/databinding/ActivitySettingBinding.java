package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_setting: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout accountSafeLl;

    @NonNull
    public final View logout;

    @NonNull
    public final Button logoutBtn;

    @NonNull
    public final LinearLayout payManagerLl;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout userInfoLl;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout accountSafeLl, View logout, Button logoutBtn, LinearLayout payManagerLl,
            TitleBar titleBar, LinearLayout userInfoLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSafeLl = accountSafeLl;
        this.logout = logout;
        this.logoutBtn = logoutBtn;
        this.payManagerLl = payManagerLl;
        this.titleBar = titleBar;
        this.userInfoLl = userInfoLl;
    }
}
