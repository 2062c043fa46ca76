/*
 * Builds the invoice details binding from a root view and runs an empty binding cycle. mapBindings
 * walks the root and fills a 21-slot array using the static id map. The private constructor casts
 * slots 1 to 20 to their view types and hands them to the superclass in order, and keeps slot 0 as
 * the root LinearLayout. A lock-guarded dirty flag ties the rebind methods together: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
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
public class ActivityInvoiceDetailsBindingImpl extends ActivityInvoiceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id map decides where each view lands.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the superclass parameters. For example, moneyTv goes to slot 8, is
        // cast to TextView, becomes the eighth view argument and is stored in the moneyTv field.
        sViewsWithIds.put(R.id.address, 1);
        sViewsWithIds.put(R.id.bankname, 2);
        sViewsWithIds.put(R.id.bankno, 3);
        sViewsWithIds.put(R.id.createTimeTv, 4);
        sViewsWithIds.put(R.id.emailaddress, 5);
        sViewsWithIds.put(R.id.invoiceLookedTv, 6);
        sViewsWithIds.put(R.id.invoiceTypeTv, 7);
        sViewsWithIds.put(R.id.moneyTv, 8);
        sViewsWithIds.put(R.id.nameTv, 9);
        sViewsWithIds.put(R.id.oneBtnTv, 10);
        // Slot 11 is cast to RelativeLayout. If the view with this id had any other type,
        // construction would fail with a ClassCastException.
        sViewsWithIds.put(R.id.openInvoiceRl, 11);
        sViewsWithIds.put(R.id.openInvoiceTimeTv, 12);
        sViewsWithIds.put(R.id.previewRl, 13);
        sViewsWithIds.put(R.id.statusImg, 14);
        sViewsWithIds.put(R.id.statusTipTv, 15);
        sViewsWithIds.put(R.id.statusTv, 16);
        sViewsWithIds.put(R.id.taxNumberTv, 17);
        sViewsWithIds.put(R.id.tel, 18);
        sViewsWithIds.put(R.id.titleBar, 19);
        sViewsWithIds.put(R.id.twoBtnTv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvoiceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the 20 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.calvafen.app.ui.view.TitleBar) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared before setRootTag, so the binding that setRootTag stores on the root
        // survives.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass. hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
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
            // Clearing the flag is the whole binding pass, because there are no expressions to
            // apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
