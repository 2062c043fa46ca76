package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_invoice_head: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class FragmentInvoiceHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView addInvoiceHeadTv;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LinearLayout emptyLl;

    @NonNull
    public final Button modifyBtn;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected FragmentInvoiceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addInvoiceHeadTv, LinearLayout contentLl, LinearLayout emptyLl,
            Button modifyBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addInvoiceHeadTv = addInvoiceHeadTv;
        this.contentLl = contentLl;
        this.emptyLl = emptyLl;
        this.modifyBtn = modifyBtn;
    }
}
