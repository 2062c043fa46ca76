/*
 * Declares typed handles for the confirm-order layout: one public final field per view the layout
 * gives an id, plus rootLl for the root view. ActivityConfirmOrderBindingImpl finds the views and
 * passes them to the protected constructor. The constructor only stores them, so each field is set
 * once at construction and cannot be reassigned. Screens read these fields instead of looking
 * views up by id.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_confirm_order: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout addAddressRl;

    @NonNull
    public final TextView defaultTv;

    @NonNull
    public final TextView detailsAddressTv;

    @NonNull
    public final TextView expressTipTv;

    @NonNull
    public final EditText kpyq;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView payTv;

    @NonNull
    public final TextView paytype;

    @NonNull
    public final TextView photoTv;

    @NonNull
    public final RecyclerView productRecyclerView;

    @NonNull
    public final EditText remarksEt;

    /**
     * Not found by id like the others: the Impl fills it from slot 0, the root of the inflated
     * tree, so it is the same view as the binding's root.
     */
    @NonNull
    public final LinearLayout rootLl;

    @NonNull
    public final RelativeLayout selectAddressRl;

    @NonNull
    public final Button submitOrderBtn;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView warehouseAddressTv;

    @NonNull
    public final TextView warehouseNameTv;

    @NonNull
    public final RelativeLayout warehouseRl;

    @NonNull
    public final LinearLayout warehouseTip1Ll;

    @NonNull
    public final RelativeLayout warehouseTipRl;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout addAddressRl, TextView defaultTv, TextView detailsAddressTv,
            TextView expressTipTv, EditText kpyq, TextView moneyTv, TextView nameTv, TextView payTv,
            TextView paytype, TextView photoTv, RecyclerView productRecyclerView,
            EditText remarksEt, LinearLayout rootLl, RelativeLayout selectAddressRl,
            Button submitOrderBtn, TextView tipTv, TitleBar titleBar, TextView warehouseAddressTv,
            TextView warehouseNameTv, RelativeLayout warehouseRl, LinearLayout warehouseTip1Ll,
            RelativeLayout warehouseTipRl) {
        // _localFieldCount is the number of observable fields the base class watches for changes;
        // the Impl passes 0, as the layout binds no data.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are matched by position, not by name: two TextView arguments passed in
        // swapped order would still compile and each land in the other's field.
        this.addAddressRl = addAddressRl;
        this.defaultTv = defaultTv;
        this.detailsAddressTv = detailsAddressTv;
        this.expressTipTv = expressTipTv;
        this.kpyq = kpyq;
        this.moneyTv = moneyTv;
        this.nameTv = nameTv;
        this.payTv = payTv;
        this.paytype = paytype;
        this.photoTv = photoTv;
        this.productRecyclerView = productRecyclerView;
        this.remarksEt = remarksEt;
        this.rootLl = rootLl;
        this.selectAddressRl = selectAddressRl;
        this.submitOrderBtn = submitOrderBtn;
        this.tipTv = tipTv;
        this.titleBar = titleBar;
        this.warehouseAddressTv = warehouseAddressTv;
        this.warehouseNameTv = warehouseNameTv;
        this.warehouseRl = warehouseRl;
        this.warehouseTip1Ll = warehouseTip1Ll;
        this.warehouseTipRl = warehouseTipRl;
    }
}
