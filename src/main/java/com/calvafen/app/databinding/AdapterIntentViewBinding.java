package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for adapter_intent_view: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class AdapterIntentViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView selectResult;

    @NonNull
    public final TextView title;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected AdapterIntentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView selectResult, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectResult = selectResult;
        this.title = title;
    }

    /**
     * view must be the root of an inflated adapter_intent_view layout.
     */
    public static AdapterIntentViewBinding bind(@NonNull View view) {
        return (AdapterIntentViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_intent_view);
    }
}
