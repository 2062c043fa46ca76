/*
 * Gives screen code direct, typed access to the eight views of the product classification layout,
 * including the search box, the login tip row, the tab indicator and the pager. Every field is
 * final and set once by the constructor, which the Impl subclass calls with slots 1 to 8 in the
 * parameter order.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.app.ui.view.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_product_classification: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityProductClassificationBinding extends ViewDataBinding {

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final RelativeLayout loginTipRl;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final EditText searchEt;

    /**
     * searchTv and statusTipTv are both TextViews at adjacent slots 5 and 6; exchanging their
     * arguments would compile but bind the wrong views.
     */
    @NonNull
    public final TextView searchTv;

    @NonNull
    public final TextView statusTipTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityProductClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button loginBtn, RelativeLayout loginTipRl, MagicIndicator magicIndicator,
            EditText searchEt, TextView searchTv, TextView statusTipTv, TitleBar titleBar,
            ViewPager viewPager) {
        // Must precede the field assignments; the Impl passes a field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtn = loginBtn;
        this.loginTipRl = loginTipRl;
        this.magicIndicator = magicIndicator;
        this.searchEt = searchEt;
        this.searchTv = searchTv;
        this.statusTipTv = statusTipTv;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
