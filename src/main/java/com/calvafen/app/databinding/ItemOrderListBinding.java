/*
 * Declares the binding for the item_order_list layout, with one public final field per view that
 * has an id. A subclass fills the fields once, through the protected constructor, and they never
 * change afterwards. bind() attaches to a view that is already inflated, using the default
 * component, and casts the result.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;

/**
 * Binding for item_order_list: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemOrderListBinding extends ViewDataBinding {

    @NonNull
    public final TextView againPayTv;

    @NonNull
    public final TextView cancelTv;

    /**
     * Typed as a plain View, so any widget-specific call needs a cast.
     */
    @NonNull
    public final View more;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView payTv;

    @NonNull
    public final TextView priceTv;

    /**
     * The binding holds only the reference and sets no adapter or items.
     */
    @NonNull
    public final RecyclerView productRecyclerView;

    @NonNull
    public final TextView shTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView typeTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView againPayTv, TextView cancelTv, View more, TextView orderNoTv, TextView payTv,
            TextView priceTv, RecyclerView productRecyclerView, TextView shTv, TextView statusTv,
            TextView typeTv) {
        // The subclass supplies the local field count, and the fields below are assigned after the
        // parent constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.againPayTv = againPayTv;
        this.cancelTv = cancelTv;
        this.more = more;
        this.orderNoTv = orderNoTv;
        this.payTv = payTv;
        this.priceTv = priceTv;
        this.productRecyclerView = productRecyclerView;
        this.shTv = shTv;
        this.statusTv = statusTv;
        this.typeTv = typeTv;
    }

    /**
     * view must be the root of an inflated item_order_list layout.
     */
    public static ItemOrderListBinding bind(@NonNull View view) {
        // The cast relies on the view belonging to the layout id passed here.
        return (ItemOrderListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_list);
    }
}
