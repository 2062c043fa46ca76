/*
 * Exposes the views of R.layout.activity_apply_invoice as typed fields: the invoice entry fields,
 * two MyEditText views, the address selector, the submit and back buttons, and the root
 * LinearLayout. Instances come only from the static factories, which inflate the layout or bind an
 * existing view through the data binding library using this layout id. The generated subclass
 * fills the fields through the protected constructor. Calls that omit a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.MyEditText;
import com.calvafen.app.ui.view.TitleBar;

/**
 * addressTv and invoiceLookedEt are typed as MyEditText rather than EditText, so the subclass
 * casts those two slots to that class. rootLl is the layout's root view itself.
 */
public abstract class ActivityApplyInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final MyEditText addressTv;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditText invoiceBankEt;

  @NonNull
  public final EditText invoiceBankNoEt;

  @NonNull
  public final MyEditText invoiceLookedEt;

  @NonNull
  public final RelativeLayout invoiceLookedRl;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LinearLayout selectAddressLl;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText taxNumberEt;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The sixteen view parameters are in alphabetical field order. rootLl comes from slot 0, the
   * root of the inflated tree, so it is never null once construction succeeds.
   */
  protected ActivityApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEt, MyEditText addressTv, Button backBtn, TextView contentTv,
      EditText invoiceBankEt, EditText invoiceBankNoEt, MyEditText invoiceLookedEt,
      RelativeLayout invoiceLookedRl, EditText mobileEt, TextView moneyTv, TextView orderIdTv,
      LinearLayout rootLl, LinearLayout selectAddressLl, Button submitBtn, EditText taxNumberEt,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.addressTv = addressTv;
    this.backBtn = backBtn;
    this.contentTv = contentTv;
    this.invoiceBankEt = invoiceBankEt;
    this.invoiceBankNoEt = invoiceBankNoEt;
    this.invoiceLookedEt = invoiceLookedEt;
    this.invoiceLookedRl = invoiceLookedRl;
    this.mobileEt = mobileEt;
    this.moneyTv = moneyTv;
    this.orderIdTv = orderIdTv;
    this.rootLl = rootLl;
    this.selectAddressLl = selectAddressLl;
    this.submitBtn = submitBtn;
    this.taxNumberEt = taxNumberEt;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root, typed by the
    // explicit generic argument.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout parameters.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, null, false, component);
  }

  public static ActivityApplyInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout on the given view. The layout id guarantees the cast
    // matches.
    return (ActivityApplyInvoiceBinding)bind(component, view, R.layout.activity_apply_invoice);
  }
}
