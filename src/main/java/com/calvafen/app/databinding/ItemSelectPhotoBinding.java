package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_select_photo: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemSelectPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addImg;

    @NonNull
    public final ImageView delImg;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addImg, ImageView delImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImg = addImg;
        this.delImg = delImg;
    }

    /**
     * view must be the root of an inflated item_select_photo layout.
     */
    public static ItemSelectPhotoBinding bind(@NonNull View view) {
        return (ItemSelectPhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_select_photo);
    }
}
