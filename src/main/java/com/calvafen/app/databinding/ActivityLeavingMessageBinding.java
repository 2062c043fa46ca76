package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_leaving_message: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityLeavingMessageBinding extends ViewDataBinding {

    @NonNull
    public final EditText messageEt;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityLeavingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText messageEt, Button submitBtn, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageEt = messageEt;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }
}
