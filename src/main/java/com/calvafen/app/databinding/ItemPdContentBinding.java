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
 * Binding for item_pd_content: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemPdContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView noCertTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final LinearLayout priceLl;

    @NonNull
    public final TextView priceTipTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView rmbTv;

    @NonNull
    public final TextView tvContent;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemPdContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView noCertTv, ImageView photoImg, LinearLayout priceLl, TextView priceTipTv,
            TextView priceTv, TextView rmbTv, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noCertTv = noCertTv;
        this.photoImg = photoImg;
        this.priceLl = priceLl;
        this.priceTipTv = priceTipTv;
        this.priceTv = priceTv;
        this.rmbTv = rmbTv;
        this.tvContent = tvContent;
    }

    /**
     * view must be the root of an inflated item_pd_content layout.
     */
    public static ItemPdContentBinding bind(@NonNull View view) {
        return (ItemPdContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pd_content);
    }
}
