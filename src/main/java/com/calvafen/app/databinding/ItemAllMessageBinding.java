package com.calvafen.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.SwipeMenuLayout;

/**
 * Binding for item_all_message: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemAllMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView delTv;

    @NonNull
    public final TextView readTv;

    @NonNull
    public final RelativeLayout statusRl;

    @NonNull
    public final SwipeMenuLayout swap;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final WebView webView;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemAllMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView delTv, TextView readTv, RelativeLayout statusRl, SwipeMenuLayout swap,
            TextView timeTv, TextView titleTv, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delTv = delTv;
        this.readTv = readTv;
        this.statusRl = statusRl;
        this.swap = swap;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    /**
     * view must be the root of an inflated item_all_message layout.
     */
    public static ItemAllMessageBinding bind(@NonNull View view) {
        return (ItemAllMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_all_message);
    }
}
