package com.calvafen.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_products: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemProductsBinding extends ViewDataBinding {

    @NonNull
    public final View delete;

    @NonNull
    public final EditText etPdNum;

    @NonNull
    public final ImageView pictureImg;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final TextView sellItemPriceTv;

    @NonNull
    public final TextView sellItemTv;

    @NonNull
    public final View tvPdAdd;

    @NonNull
    public final View tvPdCut;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View delete, EditText etPdNum, ImageView pictureImg, TextView priceTv,
            TextView productNameTv, TextView sellItemPriceTv, TextView sellItemTv, View tvPdAdd,
            View tvPdCut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.etPdNum = etPdNum;
        this.pictureImg = pictureImg;
        this.priceTv = priceTv;
        this.productNameTv = productNameTv;
        this.sellItemPriceTv = sellItemPriceTv;
        this.sellItemTv = sellItemTv;
        this.tvPdAdd = tvPdAdd;
        this.tvPdCut = tvPdCut;
    }

    /**
     * view must be the root of an inflated item_products layout.
     */
    public static ItemProductsBinding bind(@NonNull View view) {
        return (ItemProductsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_products);
    }
}
