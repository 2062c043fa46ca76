/*
 * Holds final fields for the seven views of an invoice manager screen: a header row, four
 * indicator rows, a title bar and a ViewPager2. The constructor stores them in the parameter order
 * that the Impl's slot casts follow.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_invoice_manager: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityInvoiceManagerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headLl;

    @NonNull
    public final LinearLayout indicatorLl1;

    @NonNull
    public final LinearLayout indicatorLl2;

    @NonNull
    public final LinearLayout indicatorLl3;

    @NonNull
    public final LinearLayout indicatorLl4;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityInvoiceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headLl, LinearLayout indicatorLl1, LinearLayout indicatorLl2,
            LinearLayout indicatorLl3, LinearLayout indicatorLl4, TitleBar titleBar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headLl = headLl;
        // The four indicator fields share one type. Swapping their arguments or assignments would
        // still compile but would link each field to a different row.
        this.indicatorLl1 = indicatorLl1;
        this.indicatorLl2 = indicatorLl2;
        this.indicatorLl3 = indicatorLl3;
        this.indicatorLl4 = indicatorLl4;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
