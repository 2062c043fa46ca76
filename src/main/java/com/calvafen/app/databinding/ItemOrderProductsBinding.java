package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_order_products: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemOrderProductsBinding extends ViewDataBinding {

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView showSkuTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View yang;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemOrderProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView moneyTv, TextView numberTv, ImageView photoImg, TextView showSkuTv,
            TextView titleTv, View yang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyTv = moneyTv;
        this.numberTv = numberTv;
        this.photoImg = photoImg;
        this.showSkuTv = showSkuTv;
        this.titleTv = titleTv;
        this.yang = yang;
    }

    /**
     * view must be the root of an inflated item_order_products layout.
     */
    public static ItemOrderProductsBinding bind(@NonNull View view) {
        return (ItemOrderProductsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_products);
    }
}
