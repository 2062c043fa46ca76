/*
 * Holds typed, final references to the fourteen views with ids in new_item_address_list. The
 * protected constructor sets them once from the subclass's view slots, and they never change
 * afterwards. Callers reach the views directly through the public fields. The static bind() wraps
 * a view that has already been inflated from this layout.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for new_item_address_list: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class NewItemAddressListBinding extends ViewDataBinding {

    @NonNull
    public final TextView againPayTv;

    @NonNull
    public final LinearLayout allItem;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView defaultTv;

    @NonNull
    public final TextView detailsAddressTv;

    /**
     * Typed as TextView, so callers get only TextView methods here.
     */
    @NonNull
    public final TextView editRl;

    @NonNull
    public final TextView isShowDel;

    @NonNull
    public final LinearLayout manage;

    @NonNull
    public final TextView mobileTv;

    @NonNull
    public final TextView nameTv;

    /**
     * Held as a plain View, so it has no widget-specific methods.
     */
    @NonNull
    public final View noSelectView;

    @NonNull
    public final RelativeLayout selectRl;

    /**
     * selectRl and selectView are both RelativeLayouts but are separate views with separate ids.
     */
    @NonNull
    public final RelativeLayout selectView;

    @NonNull
    public final TextView status;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected NewItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView againPayTv, LinearLayout allItem, TextView cancelTv, TextView defaultTv,
            TextView detailsAddressTv, TextView editRl, TextView isShowDel, LinearLayout manage,
            TextView mobileTv, TextView nameTv, View noSelectView, RelativeLayout selectRl,
            RelativeLayout selectView, TextView status) {
        // _localFieldCount is passed through unchanged. The subclass gives 0 when the layout has
        // no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.againPayTv = againPayTv;
        this.allItem = allItem;
        this.cancelTv = cancelTv;
        this.defaultTv = defaultTv;
        this.detailsAddressTv = detailsAddressTv;
        this.editRl = editRl;
        this.isShowDel = isShowDel;
        this.manage = manage;
        this.mobileTv = mobileTv;
        this.nameTv = nameTv;
        this.noSelectView = noSelectView;
        this.selectRl = selectRl;
        this.selectView = selectView;
        this.status = status;
    }

    /**
     * view must be the root of an inflated new_item_address_list layout.
     */
    public static NewItemAddressListBinding bind(@NonNull View view) {
        // Uses the default binding component. The result is cast to this type because the layout
        // id given is new_item_address_list.
        return (NewItemAddressListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_item_address_list);
    }
}
