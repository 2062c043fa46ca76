package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_pay_mode: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemPayModeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectImg;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemPayModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView selectImg, TextView tipTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectImg = selectImg;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
    }

    /**
     * view must be the root of an inflated item_pay_mode layout.
     */
    public static ItemPayModeBinding bind(@NonNull View view) {
        return (ItemPayModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pay_mode);
    }
}
