/*
 * Binds the address-list item layout to typed view references and evaluates no data expressions.
 * The static table maps each view id to a slot in the array that mapBindings fills while walking
 * the inflated tree. The private constructor then hands those slots to the superclass fields. The
 * only state is the dirty-flag word: invalidateAll raises one bit and queues a rebind,
 * hasPendingBindings reports any set bit, and executeBindings clears it.
 */
package com.calvafen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.app.R;

public class NewItemAddressListBindingImpl extends NewItemAddressListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so the ids take slots 1 to 14. Adding a view
        // needs the next free slot and a larger count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.allItem, 1);
        sViewsWithIds.put(R.id.defaultTv, 2);
        sViewsWithIds.put(R.id.nameTv, 3);
        sViewsWithIds.put(R.id.mobileTv, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.detailsAddressTv, 6);
        sViewsWithIds.put(R.id.manage, 7);
        sViewsWithIds.put(R.id.selectRl, 8);
        sViewsWithIds.put(R.id.noSelectView, 9);
        sViewsWithIds.put(R.id.selectView, 10);
        sViewsWithIds.put(R.id.againPayTv, 11);
        sViewsWithIds.put(R.id.cancelTv, 12);
        sViewsWithIds.put(R.id.editRl, 13);
        sViewsWithIds.put(R.id.isShowDel, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewItemAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the array size: the root plus the 14 ids in the table. After mapping, each
        // slot holds the view found for that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewItemAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 11
        // (againPayTv) comes first and slot 1 (allItem) second. The local field count is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used to locate this view during mapping. setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by the
        // single bit 0x1 and a first rebind is queued.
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
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, but no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
