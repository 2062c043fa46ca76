package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_select_product: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemSelectProductBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLl;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView selectImg;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemSelectProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemLl, TextView nameTv, ImageView selectImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLl = itemLl;
        this.nameTv = nameTv;
        this.selectImg = selectImg;
    }

    /**
     * view must be the root of an inflated item_select_product layout.
     */
    public static ItemSelectProductBinding bind(@NonNull View view) {
        return (ItemSelectProductBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_select_product);
    }
}
