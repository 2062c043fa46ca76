package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_fen_lei: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemFenLeiBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView priceTipTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView tvName;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemFenLeiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView photoImg, TextView priceTipTv, TextView priceTv, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImg = photoImg;
        this.priceTipTv = priceTipTv;
        this.priceTv = priceTv;
        this.tvName = tvName;
    }

    /**
     * view must be the root of an inflated item_fen_lei layout.
     */
    public static ItemFenLeiBinding bind(@NonNull View view) {
        return (ItemFenLeiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fen_lei);
    }
}
