/*
 * Links the sessions layout to its views and keeps the RecyclerView's adapter in step with the
 * view model. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, reads getAdapter from the model
 * if there is one, and hands that adapter, or null, to listView. invalidateAll sets bit 0x2, which
 * also falls inside the 0x3 mask, so a full invalidation rebinds the adapter too; the other views
 * are only located.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ligup.ligup.R;
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.ActivitySessionsAdapter;
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.ActivitySessionsViewModel;

public class NFragmentActivitySessionsBindingImpl extends NFragmentActivitySessionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are keyed by id; the constructor reads slot 0 as the root RelativeLayout
        // and slot 1 as the RecyclerView.
        sViewsWithIds.put(R.id.reloadButton, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.noDataTextView, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public NFragmentActivitySessionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root, the list and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NFragmentActivitySessionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (Button) bindings[2]
            );
        this.listView.setTag(null);
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the invalidate-all flag from the mapping below, and it falls inside the 0x3
            // mask used by executeBindings.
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
        // 4 is the viewModel variable id
        if (4 == variableId) {
            setViewModel((ActivitySessionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivitySessionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps bits already pending; for example, 0x2 from invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setViewModel that arrives
            // during the pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivitySessionsAdapter viewModelAdapter = null;
        // The model is read once into a local, so both checks below see the same instance.
        ActivitySessionsViewModel viewModel = mViewModel;

        // The 0x3 mask covers both bits, so 0x1 after setViewModel and 0x2 after invalidateAll
        // each pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, viewModelAdapter stays null.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model this is setAdapter(null), which detaches any earlier adapter from
            // the list.
            this.listView.setAdapter(viewModelAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; only setViewModel and
        // invalidateAll raise flags.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
