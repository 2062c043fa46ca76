/*
 * Exposes the views of R.layout.activity_after_sale_details as typed fields and builds those
 * binding objects in one of two ways: by inflating the layout, or by looking up the binding of a
 * view that was already inflated from it. The class is abstract, so every factory returns the
 * subclass that the data binding library creates, and that subclass passes the looked-up views
 * into the protected constructor. Each entry point without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. Both routes end in the library
 * with the same layout id.
 */
package com.calvafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;
import com.calvafen.app.ui.view.TitleBar;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the one hierarchy it was built from. A new hierarchy needs a new inflate or bind call.
 */
public abstract class ActivityAfterSaleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterOrderTv;

  @NonNull
  public final TextView applyTimeTv;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView closeTipTv;

  @NonNull
  public final RelativeLayout historyRl;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final Button modifyBtn;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final Button revokeBtn;

  @NonNull
  public final TextView showSkuTv;

  @NonNull
  public final LinearLayout status0Ll;

  @NonNull
  public final LinearLayout status1Ll;

  @NonNull
  public final LinearLayout status3Ll;

  @NonNull
  public final TextView successTipTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The view parameters come in alphabetical field order, not layout order, so a subclass must
   * supply them position by position in exactly this order. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityAfterSaleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afterOrderTv, TextView applyTimeTv, RelativeLayout bottomRl,
      TextView closeTipTv, RelativeLayout historyRl, ImageView ivPro, Button modifyBtn,
      TextView moneyTv, TextView nameTv, TextView numTv, TextView orderIdTv, TextView reasonTv,
      Button revokeBtn, TextView showSkuTv, LinearLayout status0Ll, LinearLayout status1Ll,
      LinearLayout status3Ll, TextView successTipTv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterOrderTv = afterOrderTv;
    this.applyTimeTv = applyTimeTv;
    this.bottomRl = bottomRl;
    this.closeTipTv = closeTipTv;
    this.historyRl = historyRl;
    this.ivPro = ivPro;
    this.modifyBtn = modifyBtn;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.orderIdTv = orderIdTv;
    this.reasonTv = reasonTv;
    this.revokeBtn = revokeBtn;
    this.showSkuTv = showSkuTv;
    this.status0Ll = status0Ll;
    this.status1Ll = status1Ll;
    this.status3Ll = status3Ll;
    this.successTipTv = successTipTv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for its root view. The explicit type argument fixes the return type.
    return ViewDataBinding.<ActivityAfterSaleDetailsBinding>inflateInternal(inflater, R.layout.activity_after_sale_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters
    // and stays detached.
    return ViewDataBinding.<ActivityAfterSaleDetailsBinding>inflateInternal(inflater, R.layout.activity_after_sale_details, null, false, component);
  }

  public static ActivityAfterSaleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the given view. The cast holds
    // because the layout id selects this layout's binding class.
    return (ActivityAfterSaleDetailsBinding)bind(component, view, R.layout.activity_after_sale_details);
  }
}
