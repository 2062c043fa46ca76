/*
 * Exposes four views of R.layout.activity_bind_email (email entry, error tip, next button, title
 * bar) as typed fields. Instances come from the library through inflateInternal or bind using this
 * layout id.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.TitleBar;

/**
 * The four fields are final, so each binding stays tied to the hierarchy it was created for.
 */
public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass passes the views in this alphabetical parameter order, and _localFieldCount gives
   * the number of observable fields it tracks.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEt, TextView errorTipTv, Button nextBtn, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.errorTipTv = errorTipTv;
    this.nextBtn = nextBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout on the given view. The layout id makes the cast match.
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
