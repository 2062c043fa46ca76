package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_home_hot: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemHomeHotBinding extends ViewDataBinding {

    @NonNull
    public final ImageView hotImg;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView hotImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotImg = hotImg;
    }

    /**
     * view must be the root of an inflated item_home_hot layout.
     */
    public static ItemHomeHotBinding bind(@NonNull View view) {
        return (ItemHomeHotBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_hot);
    }
}
