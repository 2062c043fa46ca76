package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for fragment_message: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView allMessageNumTv;

    @NonNull
    public final LinearLayout clearUnReaderLl;

    @NonNull
    public final TextView noReadMessageNumTv;

    @NonNull
    public final LinearLayout statusLl;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView allMessageNumTv, LinearLayout clearUnReaderLl, TextView noReadMessageNumTv,
            LinearLayout statusLl, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allMessageNumTv = allMessageNumTv;
        this.clearUnReaderLl = clearUnReaderLl;
        this.noReadMessageNumTv = noReadMessageNumTv;
        this.statusLl = statusLl;
        this.viewPager = viewPager;
    }
}
