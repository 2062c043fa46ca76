/*
 * Builds the concrete binding for a LinearLayout-rooted item with ten views that have ids. The
 * public constructor has mapBindings walk the root once and fill an 11-entry array from the id
 * table. The private constructor then casts entries 1 to 10 into the parent's fields and keeps
 * entry 0 as the root. The only mutable state is the dirty flag, guarded by this object's lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it.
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
public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings: the value is the array index for that id, and a view whose id is not a
     * key gets no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's argument order, so againPayTv in slot 1
        // becomes its first view argument; renumbering an entry without changing the casts would
        // hand a view to the wrong field.
        sViewsWithIds.put(R.id.againPayTv, 1);
        sViewsWithIds.put(R.id.cancelTv, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.orderNoTv, 4);
        sViewsWithIds.put(R.id.payTv, 5);
        sViewsWithIds.put(R.id.priceTv, 6);
        sViewsWithIds.put(R.id.productRecyclerView, 7);
        sViewsWithIds.put(R.id.shTv, 8);
        sViewsWithIds.put(R.id.statusTv, 9);
        sViewsWithIds.put(R.id.typeTv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the 10 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound; a cast throws ClassCastException
        // if the view found under that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the inflated layout put on the root; the binding keeps its own reference
        // in mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that root
        // find it instead of building another.
        setRootTag(root);
        // The field initializer has already set every dirty bit; this narrows the flag to 0x1 and
        // still leaves a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, because the rebind it schedules runs executeBindings, which
        // takes the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, since the flag stays 0x1 until the scheduled
            // executeBindings runs.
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
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; with no variables there is no view to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
