/*
 * Builds the enterprise-certificate binding from an inflated tree. The static table gives 29 ids
 * the slots 1 to 29, mapBindings fills a 30-entry array in one walk of the tree, and the private
 * constructor casts slots 1 to 29 into the parent's fields in order and keeps slot 0, the root, in
 * mboundView0. Since the layout has no variables, the binding's state is a single dirty flag, set
 * by invalidateAll and cleared by executeBindings.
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
public class ActivityEnterpriseCertBindingImpl extends ActivityEnterpriseCertBinding  {

    /**
     * Null: no included layouts get bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the parent's case-insensitive alphabetical field order, for example
        // downloadWordLl at 10 before downOrUpLl at 11. A new id needs the next slot, a larger
        // array size below and a cast in the matching argument position.
        sViewsWithIds.put(R.id.addImg, 1);
        sViewsWithIds.put(R.id.addressEt, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.companyNameEt, 4);
        sViewsWithIds.put(R.id.contactAddressEt, 5);
        sViewsWithIds.put(R.id.contactMobileEt, 6);
        sViewsWithIds.put(R.id.delImg, 7);
        sViewsWithIds.put(R.id.delPhotoImg, 8);
        sViewsWithIds.put(R.id.delWtsImg, 9);
        sViewsWithIds.put(R.id.downloadWordLl, 10);
        sViewsWithIds.put(R.id.downOrUpLl, 11);
        sViewsWithIds.put(R.id.invoiceAddress, 12);
        sViewsWithIds.put(R.id.invoiceBankEt, 13);
        sViewsWithIds.put(R.id.invoiceBankNoEt, 14);
        sViewsWithIds.put(R.id.legalManEt, 15);
        sViewsWithIds.put(R.id.photoImg, 16);
        sViewsWithIds.put(R.id.photoWtsImg, 17);
        sViewsWithIds.put(R.id.photoWtsRl, 18);
        sViewsWithIds.put(R.id.previewTipRl, 19);
        sViewsWithIds.put(R.id.statusImg, 20);
        sViewsWithIds.put(R.id.submitBtn, 21);
        sViewsWithIds.put(R.id.taxNumberEt, 22);
        sViewsWithIds.put(R.id.tipTv, 23);
        sViewsWithIds.put(R.id.titleBar, 24);
        sViewsWithIds.put(R.id.ttImage, 25);
        sViewsWithIds.put(R.id.ttPhotoImg, 26);
        sViewsWithIds.put(R.id.ttPreviewTipRl, 27);
        sViewsWithIds.put(R.id.ttt, 28);
        sViewsWithIds.put(R.id.uploadwtsLl, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings visits the views under root once and stores each view whose id is in the table
     * at its slot; the root itself goes to slot 0.
     */
    public ActivityEnterpriseCertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root plus the 29 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityEnterpriseCertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument n is slot n for all 29 views; ttt, at slot 28, is cast only to View, matching
        // its field type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.calvafen.app.ui.view.TitleBar) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's leftover layout tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the dirty bit set and a rebind requested, so hasPendingBindings
        // reads true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens inside the lock shared with hasPendingBindings and
                // executeBindings; without the lock, a 64-bit long write is not guaranteed atomic.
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
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is all a rebind does: clearing the flag so hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
