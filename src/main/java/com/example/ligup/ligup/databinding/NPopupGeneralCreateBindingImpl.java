/*
 * Looks up the seven views of the create popup and keeps them. With no variables, binding passes
 * only consume the dirty flag. invalidateAll sets the single bit 0x1, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NPopupGeneralCreateBindingImpl extends NPopupGeneralCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot order here fixes the indexes the constructor casts: background at 1 up to accept at
        // 7, with the root at 0, hence the array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundButton, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.popupViewLinearLayout, 3);
        sViewsWithIds.put(R.id.popupDescriptionTextView, 4);
        sViewsWithIds.put(R.id.popupEditText, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.acceptButton, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public NPopupGeneralCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NPopupGeneralCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type at its slot. acceptButton comes from slot 7 even though it
        // is the first parameter.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[1]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so hasPendingBindings reports true until the first pass runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; without it, hasPendingBindings would stay true.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
