package com.calvafen.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Binding for item_buyer_more: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemBuyerMoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final TextView operatorTv;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final WebView webView;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemBuyerMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView createTimeTv, TextView operatorTv, ImageView photoImg, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTimeTv = createTimeTv;
        this.operatorTv = operatorTv;
        this.photoImg = photoImg;
        this.webView = webView;
    }

    /**
     * view must be the root of an inflated item_buyer_more layout.
     */
    public static ItemBuyerMoreBinding bind(@NonNull View view) {
        return (ItemBuyerMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_buyer_more);
    }
}
