package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_my_money: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityMyMoneyBinding extends ViewDataBinding {

    @NonNull
    public final TextView my2Tv;

    @NonNull
    public final TextView myTv;

    @NonNull
    public final LinearLayout statusLl;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityMyMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView my2Tv, TextView myTv, LinearLayout statusLl, TitleBar titleBar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.my2Tv = my2Tv;
        this.myTv = myTv;
        this.statusLl = statusLl;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
