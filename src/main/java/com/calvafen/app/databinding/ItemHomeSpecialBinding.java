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
 * Binding for item_home_special: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemHomeSpecialBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView noCertTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final LinearLayout priceLl;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemHomeSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameTv, TextView noCertTv, ImageView photoImg, LinearLayout priceLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
        this.noCertTv = noCertTv;
        this.photoImg = photoImg;
        this.priceLl = priceLl;
    }

    /**
     * view must be the root of an inflated item_home_special layout.
     */
    public static ItemHomeSpecialBinding bind(@NonNull View view) {
        return (ItemHomeSpecialBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_special);
    }
}
