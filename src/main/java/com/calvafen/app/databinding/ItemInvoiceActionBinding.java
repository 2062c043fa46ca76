package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_invoice_action: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemInvoiceActionBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyTv;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final TextView orderIdTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView showSkuTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemInvoiceActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView applyTv, TextView numberTv, TextView orderIdTv, ImageView photoImg,
            TextView price, TextView showSkuTv, TextView statusTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyTv = applyTv;
        this.numberTv = numberTv;
        this.orderIdTv = orderIdTv;
        this.photoImg = photoImg;
        this.price = price;
        this.showSkuTv = showSkuTv;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
    }

    /**
     * view must be the root of an inflated item_invoice_action layout.
     */
    public static ItemInvoiceActionBinding bind(@NonNull View view) {
        return (ItemInvoiceActionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_invoice_action);
    }
}
