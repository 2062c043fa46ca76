package com.calvafen.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_news_details: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {

    @NonNull
    public final WebView contentWebView;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView contentWebView, TextView createTimeTv, TextView tipTv, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentWebView = contentWebView;
        this.createTimeTv = createTimeTv;
        this.tipTv = tipTv;
        this.titleBar = titleBar;
    }
}
