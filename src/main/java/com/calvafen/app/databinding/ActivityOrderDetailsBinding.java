/*
 * Declares the view fields of the order-details screen for a data-binding class with no variables;
 * a concrete subclass passes the views in, already cast, through the protected constructor. The 35
 * fields are public and final, so screen code reads them directly and cannot reassign them. Field
 * names match the layout's view ids as written, capitals included, and each field's declared type
 * must match the type the subclass casts its slot to.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_order_details: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView auditOrderTimeTv;

    /**
     * Starts with a capital because it matches the id as written; in the parameter order it still
     * sorts between auditOrderTimeTv and BillingTv, ignoring case.
     */
    @NonNull
    public final LinearLayout BillingLL;

    @NonNull
    public final TextView BillingTv;

    @NonNull
    public final TextView countMoneyTv;

    @NonNull
    public final TextView createOrderTimeTv;

    @NonNull
    public final TextView deliveryTimeTv;

    @NonNull
    public final TextView details2Tv;

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final TextView expressTv;

    /**
     * Typed as plain View, as are fukuan, shenhe, shouhuo and zhifu, so only View methods such as
     * setVisibility are available without a cast.
     */
    @NonNull
    public final View fahuo;

    @NonNull
    public final View fukuan;

    @NonNull
    public final TextView goodMsgTv;

    @NonNull
    public final TextView idTv;

    @NonNull
    public final TextView jie;

    @NonNull
    public final TextView moreTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView oneTv;

    @NonNull
    public final TextView outTimeTv;

    @NonNull
    public final TextView payModeTv;

    @NonNull
    public final TextView payOrderTimeTv;

    @NonNull
    public final TextView phoneTv;

    /**
     * The binding sets no adapter or layout manager on this list; executeBindings in the subclass
     * leaves every view untouched.
     */
    @NonNull
    public final RecyclerView productRecyclerView;

    @NonNull
    public final TextView receiverTimeTv;

    @NonNull
    public final LinearLayout remarkLL;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final RelativeLayout sendGoodsRl;

    @NonNull
    public final View shenhe;

    @NonNull
    public final View shouhuo;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView threeTv;

    /**
     * Declared with the app's own TitleBar type, so the layout view with this id must be that
     * class or a subclass of it.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView twoTv;

    @NonNull
    public final TextView typeTv;

    @NonNull
    public final View zhifu;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addressTv, TextView auditOrderTimeTv, LinearLayout BillingLL,
            TextView BillingTv, TextView countMoneyTv, TextView createOrderTimeTv,
            TextView deliveryTimeTv, TextView details2Tv, TextView detailsTv, TextView expressTv,
            View fahuo, View fukuan, TextView goodMsgTv, TextView idTv, TextView jie,
            TextView moreTv, TextView nameTv, TextView oneTv, TextView outTimeTv,
            TextView payModeTv, TextView payOrderTimeTv, TextView phoneTv,
            RecyclerView productRecyclerView, TextView receiverTimeTv, LinearLayout remarkLL,
            TextView remarkTv, RelativeLayout sendGoodsRl, View shenhe, View shouhuo,
            TextView stateTv, TextView threeTv, TitleBar titleBar, TextView twoTv, TextView typeTv,
            View zhifu) {
        // The super call must come first; after it each final field is assigned exactly once from
        // the parameter of the same name, and Java rejects the class if any of the 35 is left
        // unassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTv = addressTv;
        this.auditOrderTimeTv = auditOrderTimeTv;
        this.BillingLL = BillingLL;
        this.BillingTv = BillingTv;
        this.countMoneyTv = countMoneyTv;
        this.createOrderTimeTv = createOrderTimeTv;
        this.deliveryTimeTv = deliveryTimeTv;
        this.details2Tv = details2Tv;
        this.detailsTv = detailsTv;
        this.expressTv = expressTv;
        this.fahuo = fahuo;
        this.fukuan = fukuan;
        this.goodMsgTv = goodMsgTv;
        this.idTv = idTv;
        this.jie = jie;
        this.moreTv = moreTv;
        this.nameTv = nameTv;
        this.oneTv = oneTv;
        this.outTimeTv = outTimeTv;
        this.payModeTv = payModeTv;
        this.payOrderTimeTv = payOrderTimeTv;
        this.phoneTv = phoneTv;
        this.productRecyclerView = productRecyclerView;
        this.receiverTimeTv = receiverTimeTv;
        this.remarkLL = remarkLL;
        this.remarkTv = remarkTv;
        this.sendGoodsRl = sendGoodsRl;
        this.shenhe = shenhe;
        this.shouhuo = shouhuo;
        this.stateTv = stateTv;
        this.threeTv = threeTv;
        this.titleBar = titleBar;
        this.twoTv = twoTv;
        this.typeTv = typeTv;
        this.zhifu = zhifu;
    }
}
