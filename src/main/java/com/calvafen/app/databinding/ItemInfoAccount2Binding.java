package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_info_account_2: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemInfoAccount2Binding extends ViewDataBinding {

    @NonNull
    public final TextView balance1Tv;

    @NonNull
    public final TextView balance2Tv;

    @NonNull
    public final TextView Name;

    @NonNull
    public final Button withdrawal1Btn;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemInfoAccount2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView balance1Tv, TextView balance2Tv, TextView Name, Button withdrawal1Btn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance1Tv = balance1Tv;
        this.balance2Tv = balance2Tv;
        this.Name = Name;
        this.withdrawal1Btn = withdrawal1Btn;
    }

    /**
     * view must be the root of an inflated item_info_account_2 layout.
     */
    public static ItemInfoAccount2Binding bind(@NonNull View view) {
        return (ItemInfoAccount2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_info_account_2);
    }
}
