/*
 * Finds the views of an inflated pay-order dialog, hands them to the parent constructor and marks
 * the binding dirty once. mapBindings walks the tree under the root and stores each view whose id
 * is in the static map into that id's slot. The private constructor then casts each slot to the
 * parent's field type, in argument order. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty flag under this object's lock; with no variables, a rebind only clears that
 * flag.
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
public class DialogPayOrderBindingImpl extends DialogPayOrderBinding  {

    /**
     * Null tells mapBindings there are no included binding layouts to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's argument order: R.id.moneyTv goes to slot
        // 9, the constructor reads bindings[9] as a TextView and passes it as the ninth view
        // argument, which ends up in moneyTv.
        sViewsWithIds.put(R.id.cd, 1);
        sViewsWithIds.put(R.id.cdLl, 2);
        sViewsWithIds.put(R.id.cdSelect, 3);
        sViewsWithIds.put(R.id.dh, 4);
        sViewsWithIds.put(R.id.dhLl, 5);
        sViewsWithIds.put(R.id.dhSelect, 6);
        sViewsWithIds.put(R.id.down, 7);
        sViewsWithIds.put(R.id.imageRecyclerView, 8);
        sViewsWithIds.put(R.id.moneyTv, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.selectAddressRl, 11);
        sViewsWithIds.put(R.id.timeTv, 12);
        sViewsWithIds.put(R.id.titleBar, 13);
        sViewsWithIds.put(R.id.www, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings is static, so it can run inside the this(...) call before any instance state
     * exists.
     */
    public DialogPayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogPayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout or it throws ClassCastException; an
        // id missing from the tree leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.calvafen.app.ui.view.TitleBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root, so the layout's root must be a LinearLayout for this cast to
        // succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags; this narrows it to one
        // bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the rebind it schedules calls executeBindings, which clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set at
            // construction.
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
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written, so hasPendingBindings
            // returns false right after.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
