/*
 * Typed access to the views of the activity_add_address layout: text fields, error row views, a
 * switch, save and remove buttons, and a title bar, each held in a final non-null field. The
 * inflate overloads create the layout with its binding, bind attaches a binding to a view inflated
 * from that layout, and the overloads without a component pass the default data binding component.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.TitleBar;
import com.suke.widget.SwitchButton;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final LinearLayout defaultLv;

    @NonNull
    public final EditText detailAddressEt;

    @NonNull
    public final ImageView errorImg;

    @NonNull
    public final LinearLayout errorLl;

    @NonNull
    public final TextView errorTipTv;

    @NonNull
    public final EditText mobileEt;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final Button removeBtn;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText youbian;

    /**
     * Stores the thirteen views in the order given; the first three arguments go to
     * ViewDataBinding.
     */
    protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addressTv, LinearLayout defaultLv, EditText detailAddressEt,
            ImageView errorImg, LinearLayout errorLl, TextView errorTipTv, EditText mobileEt,
            EditText nameEt, Button removeBtn, Button saveBtn, SwitchButton switchButton,
            TitleBar titleBar, EditText youbian) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTv = addressTv;
        this.defaultLv = defaultLv;
        this.detailAddressEt = detailAddressEt;
        this.errorImg = errorImg;
        this.errorLl = errorLl;
        this.errorTipTv = errorTipTv;
        this.mobileEt = mobileEt;
        this.nameEt = nameEt;
        this.removeBtn = removeBtn;
        this.saveBtn = saveBtn;
        this.switchButton = switchButton;
        this.titleBar = titleBar;
        this.youbian = youbian;
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component; the component-taking overload below does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_add_address into root, attaching only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is unattached and inflated without a parent's
        // layout params.
        return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
    }

    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for the activity_add_address layout on the given view and casts it to
        // this type.
        return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
    }
}
