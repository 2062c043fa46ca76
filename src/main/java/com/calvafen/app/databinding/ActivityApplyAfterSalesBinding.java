/*
 * Exposes the views of R.layout.activity_apply_after_sales as typed fields, including the
 * explanation EditText and the submit Button. Every factory, whether it inflates the layout or
 * binds an existing view, goes through the data binding library with this layout id and returns
 * the generated subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.TitleBar;

/**
 * The fields are final and assigned only in the constructor, so each binding is tied to a single
 * inflated hierarchy.
 */
public abstract class ActivityApplyAfterSalesBinding extends ViewDataBinding {
  @NonNull
  public final EditText explainEt;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView showSkuTv;

  @NonNull
  public final Button subBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tkTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReasonsRefund;

  @NonNull
  public final TextView tvTitle;

  /**
   * The twelve view parameters follow the alphabetical order of the fields. The subclass must pass
   * them in this same order, or a view is stored under the wrong name.
   */
  protected ActivityApplyAfterSalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText explainEt, ImageView ivPro, ImageView ivRow, TextView moneyTv,
      TextView showSkuTv, Button subBtn, TitleBar titleBar, TextView tkTitle, TextView tvName,
      TextView tvNum, TextView tvReasonsRefund, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainEt = explainEt;
    this.ivPro = ivPro;
    this.ivRow = ivRow;
    this.moneyTv = moneyTv;
    this.showSkuTv = showSkuTv;
    this.subBtn = subBtn;
    this.titleBar = titleBar;
    this.tkTitle = tkTitle;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReasonsRefund = tvReasonsRefund;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type by the
    // explicit type argument.
    return ViewDataBinding.<ActivityApplyAfterSalesBinding>inflateInternal(inflater, R.layout.activity_apply_after_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is left unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityApplyAfterSalesBinding>inflateInternal(inflater, R.layout.activity_apply_after_sales, null, false, component);
  }

  public static ActivityApplyAfterSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout on the given view. The cast is valid because
    // the layout id fixes the binding class.
    return (ActivityApplyAfterSalesBinding)bind(component, view, R.layout.activity_apply_after_sales);
  }
}
