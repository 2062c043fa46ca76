package com.calvafen.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_webview: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final Button registerBtn;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final WebView webView;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button registerBtn, TitleBar titleBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerBtn = registerBtn;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
