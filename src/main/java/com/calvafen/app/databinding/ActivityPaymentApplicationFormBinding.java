/*
 * Holds typed references to the eight views of the payment application form layout, so screen code
 * reaches them as fields instead of searching the view tree. Each field is final and set once, by
 * the constructor, which the Impl subclass calls with views cast from its slots 1 through 8 in
 * this same order.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_payment_application_form: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityPaymentApplicationFormBinding extends ViewDataBinding {

    /**
     * backBtn and subBtn share the type Button, so only argument position tells them apart;
     * swapping them in the Impl would still compile.
     */
    @NonNull
    public final Button backBtn;

    @NonNull
    public final TextView beizhu;

    @NonNull
    public final EditText emailEt;

    @NonNull
    public final RelativeLayout emailRl;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final RecyclerView productRecyclerView;

    @NonNull
    public final Button subBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityPaymentApplicationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backBtn, TextView beizhu, EditText emailEt, RelativeLayout emailRl,
            TextView moneyTv, RecyclerView productRecyclerView, Button subBtn, TitleBar titleBar) {
        // The super call must run before the fields are assigned; the Impl passes 0 as the field
        // count because the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.beizhu = beizhu;
        this.emailEt = emailEt;
        this.emailRl = emailRl;
        this.moneyTv = moneyTv;
        this.productRecyclerView = productRecyclerView;
        this.subBtn = subBtn;
        this.titleBar = titleBar;
    }
}
