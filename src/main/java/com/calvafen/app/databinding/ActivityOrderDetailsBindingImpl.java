/*
 * Creates the order-details binding from an inflated root whose layout has 35 views with ids and
 * no data variables. The public constructor has mapBindings fill a 36-slot array, slot 0 being the
 * root LinearLayout. The private constructor casts slots 1 to 35 and hands them to the parent in
 * the parent's parameter order. One dirty-flag long, read and written only under the instance
 * lock, tracks whether a rebind is pending; since there are no variables or observed fields, a
 * rebind only clears that flag.
 */
package com.calvafen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

/**
 * Fills the binding's fields from the view slots. The layout has no variables, so binding does no
 * work.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    /**
     * Left null, so no included layouts are mapped into the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the case-insensitive alphabetical order of the ids, which is also
        // the order of the parent constructor's parameters; for example BillingLL takes slot 3 and
        // reaches the parent as its third view argument.
        sViewsWithIds.put(R.id.addressTv, 1);
        sViewsWithIds.put(R.id.auditOrderTimeTv, 2);
        sViewsWithIds.put(R.id.BillingLL, 3);
        sViewsWithIds.put(R.id.BillingTv, 4);
        sViewsWithIds.put(R.id.countMoneyTv, 5);
        sViewsWithIds.put(R.id.createOrderTimeTv, 6);
        sViewsWithIds.put(R.id.deliveryTimeTv, 7);
        sViewsWithIds.put(R.id.details2Tv, 8);
        sViewsWithIds.put(R.id.detailsTv, 9);
        sViewsWithIds.put(R.id.expressTv, 10);
        sViewsWithIds.put(R.id.fahuo, 11);
        sViewsWithIds.put(R.id.fukuan, 12);
        sViewsWithIds.put(R.id.goodMsgTv, 13);
        sViewsWithIds.put(R.id.idTv, 14);
        sViewsWithIds.put(R.id.jie, 15);
        sViewsWithIds.put(R.id.moreTv, 16);
        sViewsWithIds.put(R.id.nameTv, 17);
        sViewsWithIds.put(R.id.oneTv, 18);
        sViewsWithIds.put(R.id.outTimeTv, 19);
        sViewsWithIds.put(R.id.payModeTv, 20);
        sViewsWithIds.put(R.id.payOrderTimeTv, 21);
        sViewsWithIds.put(R.id.phoneTv, 22);
        sViewsWithIds.put(R.id.productRecyclerView, 23);
        sViewsWithIds.put(R.id.receiverTimeTv, 24);
        sViewsWithIds.put(R.id.remarkLL, 25);
        sViewsWithIds.put(R.id.remarkTv, 26);
        sViewsWithIds.put(R.id.sendGoodsRl, 27);
        sViewsWithIds.put(R.id.shenhe, 28);
        sViewsWithIds.put(R.id.shouhuo, 29);
        sViewsWithIds.put(R.id.stateTv, 30);
        sViewsWithIds.put(R.id.threeTv, 31);
        sViewsWithIds.put(R.id.titleBar, 32);
        sViewsWithIds.put(R.id.twoTv, 33);
        sViewsWithIds.put(R.id.typeTv, 34);
        // The highest slot, 35, must stay one below the array size given to mapBindings; adding a
        // view id means raising that size and adding a matching cast argument.
        sViewsWithIds.put(R.id.zhifu, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the root plus the 35 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Each cast runs at
        // construction, so a layout view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.calvafen.app.ui.view.TitleBar) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[35]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the root view; setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, replacing them with bit 0 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; once executeBindings clears the flags this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
