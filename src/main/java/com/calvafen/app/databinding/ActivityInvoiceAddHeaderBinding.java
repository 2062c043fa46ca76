package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_invoice_add_header: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityInvoiceAddHeaderBinding extends ViewDataBinding {

    @NonNull
    public final Button backBtn;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityInvoiceAddHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backBtn, Button submitBtn, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }
}
