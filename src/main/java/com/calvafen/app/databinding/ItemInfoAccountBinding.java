package com.calvafen.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_info_account: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemInfoAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView AccepTanceBalance;

    @NonNull
    public final TextView balance1Tv;

    @NonNull
    public final TextView Name;

    @NonNull
    public final View next;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemInfoAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView AccepTanceBalance, TextView balance1Tv, TextView Name, View next) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AccepTanceBalance = AccepTanceBalance;
        this.balance1Tv = balance1Tv;
        this.Name = Name;
        this.next = next;
    }

    /**
     * view must be the root of an inflated item_info_account layout.
     */
    public static ItemInfoAccountBinding bind(@NonNull View view) {
        return (ItemInfoAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_info_account);
    }
}
