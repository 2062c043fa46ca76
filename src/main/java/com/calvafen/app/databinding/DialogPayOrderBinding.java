/*
 * Holds typed, final references to the fourteen views with ids in the pay-order dialog layout, so
 * callers reach each view as a field instead of looking it up by id. The views arrive as
 * constructor arguments from the subclass, which finds them in the inflated tree; this class does
 * no lookup and binds no data itself. The superclass constructor must run first, given the binding
 * component, the root view and the count of observable fields to track.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for dialog_pay_order: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class DialogPayOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView cd;

    @NonNull
    public final LinearLayout cdLl;

    @NonNull
    public final ImageView cdSelect;

    @NonNull
    public final TextView dh;

    @NonNull
    public final LinearLayout dhLl;

    @NonNull
    public final ImageView dhSelect;

    /**
     * Typed as plain View, so any view class carrying this id fits without a failing cast; the
     * same holds for more.
     */
    @NonNull
    public final View down;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final View more;

    @NonNull
    public final RelativeLayout selectAddressRl;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView www;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected DialogPayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cd, LinearLayout cdLl, ImageView cdSelect, TextView dh, LinearLayout dhLl,
            ImageView dhSelect, View down, RecyclerView imageRecyclerView, TextView moneyTv,
            View more, RelativeLayout selectAddressRl, TextView timeTv, TitleBar titleBar,
            TextView www) {
        // The subclass passes 0 for _localFieldCount because the layout declares no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cd = cd;
        this.cdLl = cdLl;
        this.cdSelect = cdSelect;
        this.dh = dh;
        this.dhLl = dhLl;
        this.dhSelect = dhSelect;
        this.down = down;
        this.imageRecyclerView = imageRecyclerView;
        this.moneyTv = moneyTv;
        this.more = more;
        this.selectAddressRl = selectAddressRl;
        this.timeTv = timeTv;
        this.titleBar = titleBar;
        this.www = www;
    }
}
