package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_info_detail: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemInfoDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView content, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.title = title;
    }

    /**
     * view must be the root of an inflated item_info_detail layout.
     */
    public static ItemInfoDetailBinding bind(@NonNull View view) {
        return (ItemInfoDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_info_detail);
    }
}
