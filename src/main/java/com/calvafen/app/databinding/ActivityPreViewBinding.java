package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_pre_view: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityPreViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityPreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView photoView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.titleBar = titleBar;
    }
}
