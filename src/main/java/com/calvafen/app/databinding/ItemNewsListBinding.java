package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_news_list: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemNewsListBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final TextView summaryTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomLineView, TextView createTimeTv, ImageView photoImg, TextView summaryTv,
            TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLineView = bottomLineView;
        this.createTimeTv = createTimeTv;
        this.photoImg = photoImg;
        this.summaryTv = summaryTv;
        this.titleTv = titleTv;
    }

    /**
     * view must be the root of an inflated item_news_list layout.
     */
    public static ItemNewsListBinding bind(@NonNull View view) {
        return (ItemNewsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_news_list);
    }
}
