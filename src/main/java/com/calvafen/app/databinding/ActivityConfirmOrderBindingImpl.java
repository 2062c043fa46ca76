/*
 * Builds the confirm-order binding from an inflated view tree. A static table gives 21 view ids
 * the slots 1 to 21, mapBindings walks the tree once to fill a 22-entry array, and the private
 * constructor casts each entry and hands it to the parent. With no layout variables, the dirty
 * flag is the only state: invalidateAll sets it and asks for a rebind, and executeBindings clears
 * it without touching any view.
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
public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, rootLl.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the field names alphabetically but skip rootLl, which takes slot 0 as the
        // root. Adding an id means a new slot here, a larger array size below and a new cast in
        // the private constructor.
        sViewsWithIds.put(R.id.addAddressRl, 1);
        sViewsWithIds.put(R.id.defaultTv, 2);
        sViewsWithIds.put(R.id.detailsAddressTv, 3);
        sViewsWithIds.put(R.id.expressTipTv, 4);
        sViewsWithIds.put(R.id.kpyq, 5);
        sViewsWithIds.put(R.id.moneyTv, 6);
        sViewsWithIds.put(R.id.nameTv, 7);
        sViewsWithIds.put(R.id.payTv, 8);
        sViewsWithIds.put(R.id.paytype, 9);
        sViewsWithIds.put(R.id.photoTv, 10);
        sViewsWithIds.put(R.id.productRecyclerView, 11);
        sViewsWithIds.put(R.id.remarksEt, 12);
        sViewsWithIds.put(R.id.selectAddressRl, 13);
        sViewsWithIds.put(R.id.submitOrderBtn, 14);
        sViewsWithIds.put(R.id.tipTv, 15);
        sViewsWithIds.put(R.id.titleBar, 16);
        sViewsWithIds.put(R.id.warehouseAddressTv, 17);
        sViewsWithIds.put(R.id.warehouseNameTv, 18);
        sViewsWithIds.put(R.id.warehouseRl, 19);
        sViewsWithIds.put(R.id.warehouseTip1Ll, 20);
        sViewsWithIds.put(R.id.warehouseTipRl, 21);
    }

    public ActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLl is the 13th parameter, between remarksEt and selectAddressRl, so bindings[0] is
        // passed there to keep the parent's order. From then on each slot number is one below its
        // position. A cast that does not match the view's class in the layout throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.calvafen.app.ui.view.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            );
        // Clears the tag the inflated layout left on the root, then setRootTag records this
        // binding on the root view.
        this.rootLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; no variable owns a bit of its own. The lock
                // matters because a plain 64-bit long write is not guaranteed atomic across
                // threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
