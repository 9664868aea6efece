/*
 * Concrete find-user binding rooted in a LinearLayout. It maps eight ids to slots and passes the
 * cast views to the superclass. No variables are bound. One dirty bit records a requested pass
 * until executeBindings clears it.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NActivityGeneralFindUserBindingImpl extends NActivityGeneralFindUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 follow these ids, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.hintTextView, 3);
        sViewsWithIds.put(R.id.findByNameBackground, 4);
        sViewsWithIds.put(R.id.rutTextView, 5);
        sViewsWithIds.put(R.id.findButton, 6);
        sViewsWithIds.put(R.id.changeFinderButton, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NActivityGeneralFindUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NActivityGeneralFindUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order. For example,
        // changeFinderButton (slot 7) comes before findButton (slot 6). A wrong cast throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[8]
            , (EditText) bindings[5]
            , (ScrollView) bindings[2]
            );
        // Clears the root tag, links the binding to the root, and schedules the first pass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit in use, meaning a full rebind is pending.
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
        // No variables are declared, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the reset matters; the snapshot is never read.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
