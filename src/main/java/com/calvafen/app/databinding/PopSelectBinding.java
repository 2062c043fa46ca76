/*
 * Declares the typed binding for the pop_select layout, exposing its RecyclerView plus static
 * factories. Every inflate overload ends in inflateInternal with R.layout.pop_select, and both
 * bind overloads reach the superclass bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil's default component. A concrete subclass fills the
 * recyclerView field through the protected constructor.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;

@SuppressWarnings("unchecked")
public abstract class PopSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected PopSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the view the subclass found, so it is non-null for the life of the
    // binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSelectBinding>inflateInternal(inflater, R.layout.pop_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopSelectBinding>inflateInternal(inflater, R.layout.pop_select, null, false, component);
  }

  @NonNull
  public static PopSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_select.
    return (PopSelectBinding)bind(component, view, R.layout.pop_select);
  }
}
