/*
 * Gives callers typed references to the seven id-bearing views of the activity_my_account layout:
 * a RecyclerView inside a SmartRefreshLayout, an empty-state LinearLayout, a TitleBar and three
 * plain Views. ActivityMyAccountBindingImpl casts each view and passes them in one constructor
 * call.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_my_account: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyLl;

    /**
     * qwe, time and wer are plain Views; callers must cast them to use any widget-specific
     * methods.
     */
    @NonNull
    public final View qwe;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as SmartRefreshLayout from the com.scwang.smartrefresh library, so that class must be
     * on the classpath.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final View time;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View wer;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout emptyLl, View qwe, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout, View time, TitleBar titleBar, View wer) {
        // The base class is set up before the fields are assigned; the Impl passes zero local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLl = emptyLl;
        this.qwe = qwe;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.time = time;
        this.titleBar = titleBar;
        this.wer = wer;
    }
}
