package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_buy_history: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemBuyHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemBuyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView photoImg, TextView tipTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImg = photoImg;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
    }

    /**
     * view must be the root of an inflated item_buy_history layout.
     */
    public static ItemBuyHistoryBinding bind(@NonNull View view) {
        return (ItemBuyHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_buy_history);
    }
}
