package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_search_history: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final View delete;

    @NonNull
    public final TextView title;

    @NonNull
    public final View wight;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View delete, TextView title, View wight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.title = title;
        this.wight = wight;
    }

    /**
     * view must be the root of an inflated item_search_history layout.
     */
    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        return (ItemSearchHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_history);
    }
}
