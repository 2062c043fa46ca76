/*
 * Fills in the apply-invoice binding. Fifteen id'd views get slots 1 to 15, mapBindings fills a
 * 16-slot array from the inflated tree, and the private constructor passes the slots to the parent
 * in alphabetical order. The root LinearLayout is already the public rootLl field, so no separate
 * root field is kept. The rebind cycle only sets and clears a dirty flag, because the layout has
 * no variables or observable fields.
 */
package com.calvafen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

public class ActivityApplyInvoiceBindingImpl extends ActivityApplyInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the views with ids. Slot 0 is reserved for the root, so 15 entries plus the
     * root make 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.orderIdTv, 2);
        sViewsWithIds.put(R.id.moneyTv, 3);
        sViewsWithIds.put(R.id.contentTv, 4);
        sViewsWithIds.put(R.id.invoiceLookedRl, 5);
        sViewsWithIds.put(R.id.invoiceLookedEt, 6);
        sViewsWithIds.put(R.id.taxNumberEt, 7);
        sViewsWithIds.put(R.id.addressEt, 8);
        sViewsWithIds.put(R.id.invoiceBankEt, 9);
        sViewsWithIds.put(R.id.invoiceBankNoEt, 10);
        sViewsWithIds.put(R.id.mobileEt, 11);
        sViewsWithIds.put(R.id.selectAddressLl, 12);
        sViewsWithIds.put(R.id.addressTv, 13);
        sViewsWithIds.put(R.id.submitBtn, 14);
        sViewsWithIds.put(R.id.backBtn, 15);
    }

    public ActivityApplyInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot. For example, submitBtn sits at index 14
        // because R.id.submitBtn maps to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityApplyInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLl takes bindings[0], the root itself. The parameter order must match the parent
        // constructor exactly, or a cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (com.calvafen.app.ui.view.MyEditText) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.calvafen.app.ui.view.MyEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (com.calvafen.app.ui.view.TitleBar) bindings[1]
            );
        // Because rootLl is the root, this clears the root's mapping tag. setRootTag then stores
        // this binding on the root view.
        this.rootLl.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags changes from all ones to 0x1 and a
        // first rebind is scheduled.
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
            // A nonzero flag means an invalidation has not yet been followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, which matches the local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock shared with invalidateAll. No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
