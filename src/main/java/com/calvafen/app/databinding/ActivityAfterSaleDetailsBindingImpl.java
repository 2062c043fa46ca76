/*
 * Fills in the after-sale details binding. A static table gives each view that has an id a slot
 * number, mapBindings walks the inflated tree once to fill a 20-slot array, and the private
 * constructor hands those slots to the abstract parent in the parent's parameter order. The layout
 * declares no variables and no observable fields. As a result, the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a flag and never touches a
 * view.
 */
package com.calvafen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.R;

public class ActivityAfterSaleDetailsBindingImpl extends ActivityAfterSaleDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to array slots, starting at 1. Slot 0 is kept for the LinearLayout root,
     * which has no entry here, so 19 ids plus the root give the size 20 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.status0Ll, 2);
        sViewsWithIds.put(R.id.status3Ll, 3);
        sViewsWithIds.put(R.id.closeTipTv, 4);
        sViewsWithIds.put(R.id.status1Ll, 5);
        sViewsWithIds.put(R.id.successTipTv, 6);
        sViewsWithIds.put(R.id.ivPro, 7);
        sViewsWithIds.put(R.id.nameTv, 8);
        sViewsWithIds.put(R.id.showSkuTv, 9);
        sViewsWithIds.put(R.id.numTv, 10);
        sViewsWithIds.put(R.id.moneyTv, 11);
        sViewsWithIds.put(R.id.reasonTv, 12);
        sViewsWithIds.put(R.id.applyTimeTv, 13);
        sViewsWithIds.put(R.id.afterOrderTv, 14);
        sViewsWithIds.put(R.id.orderIdTv, 15);
        sViewsWithIds.put(R.id.historyRl, 16);
        sViewsWithIds.put(R.id.bottomRl, 17);
        sViewsWithIds.put(R.id.revokeBtn, 18);
        sViewsWithIds.put(R.id.modifyBtn, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAfterSaleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot. For example, afterOrderTv lands at index
        // 14 because R.id.afterOrderTv is put with 14 in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The casts reorder the slots into the parent's
        // alphabetical parameters, so changing either list on its own hands a view to the wrong
        // field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.calvafen.app.ui.view.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that was used while mapping views. setRootTag then records
        // this binding on the root view so that later bind calls find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all ones to 0x1 and the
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
            // Any set bit means executeBindings has not run since the last invalidation. This
            // includes the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll keeps the two from
            // interleaving. No view is written because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
