package com.calvafen.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * Binding for activity_paymanager: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityPaymanagerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout modifyRl;

    @NonNull
    public final RelativeLayout selectRl;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final FrameLayout switchFl;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityPaymanagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout modifyRl, RelativeLayout selectRl, SwitchButton switchButton,
            FrameLayout switchFl, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyRl = modifyRl;
        this.selectRl = selectRl;
        this.switchButton = switchButton;
        this.switchFl = switchFl;
        this.titleBar = titleBar;
    }
}
