package com.calvafen.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_num_product: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemNumProductBinding extends ViewDataBinding {

    @NonNull
    public final EditText etPdNum;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView price;

    @NonNull
    public final View tvPdAdd;

    @NonNull
    public final View tvPdCut;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemNumProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPdNum, TextView nameTv, TextView price, View tvPdAdd, View tvPdCut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPdNum = etPdNum;
        this.nameTv = nameTv;
        this.price = price;
        this.tvPdAdd = tvPdAdd;
        this.tvPdCut = tvPdCut;
    }

    /**
     * view must be the root of an inflated item_num_product layout.
     */
    public static ItemNumProductBinding bind(@NonNull View view) {
        return (ItemNumProductBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_num_product);
    }
}
