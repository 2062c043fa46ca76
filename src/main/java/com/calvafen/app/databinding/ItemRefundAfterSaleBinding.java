package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_refund_after_sale: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemRefundAfterSaleBinding extends ViewDataBinding {

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView returnNumTV;

    @NonNull
    public final TextView returnTypeTV;

    @NonNull
    public final Button saleDetailBtn;

    @NonNull
    public final TextView showSkuTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemRefundAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView moneyTv, TextView nameTv, TextView numTv, ImageView photoImg,
            TextView returnNumTV, TextView returnTypeTV, Button saleDetailBtn, TextView showSkuTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyTv = moneyTv;
        this.nameTv = nameTv;
        this.numTv = numTv;
        this.photoImg = photoImg;
        this.returnNumTV = returnNumTV;
        this.returnTypeTV = returnTypeTV;
        this.saleDetailBtn = saleDetailBtn;
        this.showSkuTv = showSkuTv;
    }

    /**
     * view must be the root of an inflated item_refund_after_sale layout.
     */
    public static ItemRefundAfterSaleBinding bind(@NonNull View view) {
        return (ItemRefundAfterSaleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_refund_after_sale);
    }
}
