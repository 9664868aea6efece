/*
 * Binds the terms-and-conditions layout to the nine views its base class exposes, and has no data
 * variable to push into them. The constructor fills a slot array from the view tree, hands the
 * typed views to the base class, attaches itself to the root and marks everything dirty.
 * executeBindings then only takes and clears the dirty flags, because no expression here writes to
 * a view. The flag field is read and written only inside blocks synchronized on this instance.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NActivityGeneralTermsCondtionsBindingImpl extends NActivityGeneralTermsCondtionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root LinearLayout, so the ids take slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.mainView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.bodyTextView, 4);
        sViewsWithIds.put(R.id.acceptCheckBox, 5);
        sViewsWithIds.put(R.id.acceptButton, 6);
        sViewsWithIds.put(R.id.noDataTextView, 7);
        sViewsWithIds.put(R.id.reloadButton, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NActivityGeneralTermsCondtionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root slot plus the nine mapped ids. A smaller size would
        // leave a mapped index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NActivityGeneralTermsCondtionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: the
        // accept button is slot 6 but is the first view argument. A local field count of 0 means
        // no observable objects are watched.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (CheckBox) bindings[5]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (ScrollView) bindings[2]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding has only one flag, so 0x1 stands for a full rebind.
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
        // No variable is declared for this layout, so every id is rejected and false tells the
        // caller nothing was set.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. Nothing is bound, so the copy is
            // never used.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
