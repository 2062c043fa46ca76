package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_home_classification: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemHomeClassificationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemImg;

    @NonNull
    public final TextView itemTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemHomeClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView itemImg, TextView itemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImg = itemImg;
        this.itemTv = itemTv;
    }

    /**
     * view must be the root of an inflated item_home_classification layout.
     */
    public static ItemHomeClassificationBinding bind(@NonNull View view) {
        return (ItemHomeClassificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_classification);
    }
}
