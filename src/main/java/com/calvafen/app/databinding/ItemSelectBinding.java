package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_select: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * view must be the root of an inflated item_select layout.
     */
    public static ItemSelectBinding bind(@NonNull View view) {
        return (ItemSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_select);
    }
}
