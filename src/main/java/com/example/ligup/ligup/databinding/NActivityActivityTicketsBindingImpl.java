/*
 * Concrete binding for the tickets layout: mapBindings fills seven view slots, the private
 * constructor casts them into the superclass fields, and a two-bit dirty mask decides when the
 * list adapter is refreshed. setViewModel and invalidateAll set bits and request a rebind.
 * executeBindings clears the bits under the lock and puts the view model's adapter, or null, on
 * listView.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.ligup.ligup.R;

public class NActivityActivityTicketsBindingImpl extends NActivityActivityTicketsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for the named views; slot 0 (the root LinearLayout) and slot 1
        // (listView) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.reloadButton, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.noDataTextView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NActivityActivityTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, one past the largest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots in the superclass parameter order: 2 backButton, 1 listView, 6 noDataTextView, 5
     * progress, 4 reloadButton, 3 titleTextView.
     */
    private NActivityActivityTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags read by mapBindings are cleared once the views are found.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so listView receives an adapter, null without a view model,
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, inside the 0x3 mask tested by executeBindings.
                mDirtyFlags = 0x2L;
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
        // 4 matches the id notified in setViewModel; for any other id nothing is stored and false
        // is returned.
        if (4 == variableId) {
            setViewModel((com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets.ActivityTicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets.ActivityTicketsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever arrives here to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change made during the pass sets fresh bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets.ActivityTicketsViewModel viewModel = mViewModel;
        com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.tickets.ActivityTicketsAdapter viewModelAdapter = null;

        // With flags 0x1 and a non-null view model the adapter comes from getAdapter(); a null
        // view model leaves it null, and the list loses its adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.listView.setAdapter(viewModelAdapter);
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
