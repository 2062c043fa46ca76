package com.calvafen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_main: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
