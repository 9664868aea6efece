/*
 * Connects the championships layout to a ChampionshipsViewModel by placing the model's adapter on
 * listView. The views are located once in the constructor, and the dirty flags then drive updates:
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. Either call triggers requestRebind,
 * and executeBindings consumes the bits under the instance lock. Unlike the sibling screens, this
 * layout has no search field, so only three views are looked up by id.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.championships.ChampionshipsViewModel;

public class NFragmentChampionshipChampionshipsBindingImpl extends NFragmentChampionshipChampionshipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 go to the id-only views; slot 1 belongs to listView, which is located by
        // its binding tag.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.noDataTextView, 3);
        sViewsWithIds.put(R.id.reloadButton, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NFragmentChampionshipChampionshipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: the root LinearLayout, listView, and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NFragmentChampionshipChampionshipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match sViewsWithIds, so slot 3 is noDataTextView and slot 2 is
        // progressBar; swapping them fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (Button) bindings[4]
            );
        // Removes the lookup tags from listView and the root once they are resolved.
        this.listView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial binding pass so that listView gets an adapter, or null, on the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, dropping any pending 0x1; the 0x3 test in
            // executeBindings still covers the case.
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
        // Variable id 4 routes to setViewModel; every other id returns false.
        if (4 == variableId) {
            setViewModel((ChampionshipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChampionshipsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 as setVariable for the change notice.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps changes made during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChampionshipsViewModel viewModel = mViewModel;
        // Example: if only invalidateAll ran, the flags are 0x2 and 0x2 & 0x3 is non-zero, so the
        // adapter is reapplied from the current view model, or cleared when that is null.
        if ((dirtyFlags & 0x3L) != 0) listView.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
