package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_my_account: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemMyAccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView moneyImg;

    @NonNull
    public final TextView moneyNum;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTV;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView moneyImg, TextView moneyNum, TextView orderNoTv, TextView timeTv,
            TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyImg = moneyImg;
        this.moneyNum = moneyNum;
        this.orderNoTv = orderNoTv;
        this.timeTv = timeTv;
        this.titleTV = titleTV;
    }

    /**
     * view must be the root of an inflated item_my_account layout.
     */
    public static ItemMyAccountBinding bind(@NonNull View view) {
        return (ItemMyAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_account);
    }
}
