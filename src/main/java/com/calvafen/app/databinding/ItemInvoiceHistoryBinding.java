package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;

/**
 * Binding for item_invoice_history: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemInvoiceHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final TextView orderIdTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final RecyclerView productRecyclerView;

    @NonNull
    public final TextView statusTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemInvoiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView detailsTv, TextView orderIdTv, TextView priceTv,
            RecyclerView productRecyclerView, TextView statusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsTv = detailsTv;
        this.orderIdTv = orderIdTv;
        this.priceTv = priceTv;
        this.productRecyclerView = productRecyclerView;
        this.statusTv = statusTv;
    }

    /**
     * view must be the root of an inflated item_invoice_history layout.
     */
    public static ItemInvoiceHistoryBinding bind(@NonNull View view) {
        return (ItemInvoiceHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_invoice_history);
    }
}
