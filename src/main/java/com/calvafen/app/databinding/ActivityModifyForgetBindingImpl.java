/*
 * Builds the activity_modify_forget binding from an inflated root. The static id table gives each
 * view id a slot, mapBindings fills a 12-entry array from the view tree, and the private
 * constructor casts the slots into the parent's fields. The only binding state is mDirtyFlags:
 * construction marks it dirty and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. The field is read and written only while holding
 * this instance's lock.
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
public class ActivityModifyForgetBindingImpl extends ActivityModifyForgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the parent constructor's parameter order, so isShowPwd at slot 1 becomes
        // the first view argument. Renumbering without reordering the casts below would give views
        // to the wrong fields or throw ClassCastException.
        sViewsWithIds.put(R.id.isShowPwd, 1);
        sViewsWithIds.put(R.id.old, 2);
        sViewsWithIds.put(R.id.oldPassword, 3);
        sViewsWithIds.put(R.id.oldShowPwd, 4);
        sViewsWithIds.put(R.id.passwordAgEt, 5);
        sViewsWithIds.put(R.id.passwordAgTipTv, 6);
        sViewsWithIds.put(R.id.passwordEt, 7);
        sViewsWithIds.put(R.id.passwordTv, 8);
        sViewsWithIds.put(R.id.registerBtn, 9);
        sViewsWithIds.put(R.id.reIsShowPwd, 10);
        // titleBar takes slot 11, the highest, which is why mapBindings is asked for 12 entries; a
        // slot beyond 11 would not fit the array.
        sViewsWithIds.put(R.id.titleBar, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyForgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityModifyForgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange has no change
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.calvafen.app.ui.view.TitleBar) bindings[11]
            );
        // Slot 0 is the root, so the layout's root element must be a LinearLayout or this cast
        // fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
            // Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
