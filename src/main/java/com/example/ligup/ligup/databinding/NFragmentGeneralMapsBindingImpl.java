/*
 * Binds the maps layout to a GeneralMapsViewModel. The constructor fills a six-slot view array,
 * hands five views to the parent, and forces an initial pass. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, and either one requests a rebind. executeBindings snapshots and
 * clears the bits under lock, then sets listView's adapter from the view model, or to null when
 * none is set.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.maps.GeneralMapsViewModel;

public class NFragmentGeneralMapsBindingImpl extends NFragmentGeneralMapsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout root is slot 0, and the five registered ids take slots 1 to 5 in layout
        // order: map area, progress bar, data panel, arrow and list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapRelativeLayout, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.dataLinearLayout, 3);
        sViewsWithIds.put(R.id.arrowDownImageView, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NFragmentGeneralMapsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NFragmentGeneralMapsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order, so arrowDownImageView comes from
        // slot 4 and mapRelativeLayout from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x2 rather than the initializer's all-ones value, so the
        // first pass sets the adapter exactly once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh overwrites any pending bits; because executeBindings masks with 0x3,
            // 0x2 alone still rebinds the adapter.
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
        // Only id 4 is routed, to setViewModel; other ids report false so the caller knows this
        // layout has no such variable.
        if (4 == variableId) {
            setViewModel((GeneralMapsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GeneralMapsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set after the field write, so whichever pass clears this bit binds the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Locked read and clear: a setViewModel call from another thread either lands before
            // the snapshot or leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        GeneralMapsViewModel viewModel = mViewModel;
        // Example: flags 0x1 & 0x3 = 0x1, so listView gets viewModel.getAdapter(); the adapter is
        // read again only on a later pass that finds one of these bits set.
        if ((dirtyFlags & 0x3L) != 0) listView.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed here, so the answer is always no
        // change.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
