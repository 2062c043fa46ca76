package com.calvafen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.app.ui.view.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_news: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MagicIndicator magicIndicator, TitleBar titleBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
