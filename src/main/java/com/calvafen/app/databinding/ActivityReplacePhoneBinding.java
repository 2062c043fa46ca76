package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_replace_phone: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityReplacePhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorTipTv;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityReplacePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorTipTv, Button nextBtn, EditText phoneEt, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTipTv = errorTipTv;
        this.nextBtn = nextBtn;
        this.phoneEt = phoneEt;
        this.titleBar = titleBar;
    }
}
