/*
 * Typed access to the views of the activity_accountsafe layout: three text views, three row
 * layouts and a title bar, each held in a final non-null field. The static inflate overloads
 * create the layout and its binding together, while bind attaches a binding to a view already
 * inflated from that layout; the overloads without a component pass the default data binding
 * component on.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.TitleBar;

public abstract class ActivityAccountsafeBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final TextView bindEmailTv;

    @NonNull
    public final TextView contactsTv;

    @NonNull
    public final RelativeLayout modifyEmailRl;

    @NonNull
    public final RelativeLayout replacePassword;

    @NonNull
    public final RelativeLayout replacePhoneRl;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Receives views already found by the concrete binding and only stores them; the first three
     * arguments go to ViewDataBinding.
     */
    protected ActivityAccountsafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountTv, TextView bindEmailTv, TextView contactsTv,
            RelativeLayout modifyEmailRl, RelativeLayout replacePassword,
            RelativeLayout replacePhoneRl, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTv = accountTv;
        this.bindEmailTv = bindEmailTv;
        this.contactsTv = contactsTv;
        this.modifyEmailRl = modifyEmailRl;
        this.replacePassword = replacePassword;
        this.replacePhoneRl = replacePhoneRl;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityAccountsafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountsafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_accountsafe into root, attaching only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ActivityAccountsafeBinding>inflateInternal(inflater, R.layout.activity_accountsafe, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountsafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountsafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated layout is not attached anywhere and the caller adds the
        // root view itself.
        return ViewDataBinding.<ActivityAccountsafeBinding>inflateInternal(inflater, R.layout.activity_accountsafe, null, false, component);
    }

    public static ActivityAccountsafeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountsafeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for the activity_accountsafe layout on the given view and casts it to
        // this type.
        return (ActivityAccountsafeBinding)bind(component, view, R.layout.activity_accountsafe);
    }
}
