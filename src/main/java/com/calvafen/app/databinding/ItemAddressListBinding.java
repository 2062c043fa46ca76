/*
 * Gives code direct, final references to the nine views of one address list item, so no view
 * lookup is needed after binding. The protected constructor sets them once from views the Impl
 * subclass has already found in the inflated layout. bind is the entry point when the view was
 * inflated without going through data binding.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_address_list: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemAddressListBinding extends ViewDataBinding {

    @NonNull
    public final View allItem;

    @NonNull
    public final TextView defaultTv;

    @NonNull
    public final TextView detailsAddressTv;

    @NonNull
    public final RelativeLayout editRl;

    @NonNull
    public final TextView mobileTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final View noSelectView;

    @NonNull
    public final RelativeLayout selectRl;

    @NonNull
    public final View selectView;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View allItem, TextView defaultTv, TextView detailsAddressTv, RelativeLayout editRl,
            TextView mobileTv, TextView nameTv, View noSelectView, RelativeLayout selectRl,
            View selectView) {
        // The Impl passes 0 here, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.allItem = allItem;
        this.defaultTv = defaultTv;
        this.detailsAddressTv = detailsAddressTv;
        this.editRl = editRl;
        this.mobileTv = mobileTv;
        this.nameTv = nameTv;
        this.noSelectView = noSelectView;
        this.selectRl = selectRl;
        this.selectView = selectView;
    }

    /**
     * view must be the root of an inflated item_address_list layout.
     */
    public static ItemAddressListBinding bind(@NonNull View view) {
        // Uses the default binding component. The cast relies on the data binding library mapping
        // this layout id to a subclass of this type.
        return (ItemAddressListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_address_list);
    }
}
