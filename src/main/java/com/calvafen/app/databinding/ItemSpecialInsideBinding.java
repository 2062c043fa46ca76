package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_special_inside: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemSpecialInsideBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout moneyLl;

    @NonNull
    public final TextView payTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView shengyuTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemSpecialInsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout moneyLl, TextView payTv, ImageView photoImg, TextView priceTv,
            ProgressBar progressBar, TextView shengyuTv, TextView tipTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyLl = moneyLl;
        this.payTv = payTv;
        this.photoImg = photoImg;
        this.priceTv = priceTv;
        this.progressBar = progressBar;
        this.shengyuTv = shengyuTv;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
    }

    /**
     * view must be the root of an inflated item_special_inside layout.
     */
    public static ItemSpecialInsideBinding bind(@NonNull View view) {
        return (ItemSpecialInsideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_special_inside);
    }
}
