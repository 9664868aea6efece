/*
 * Concrete binding for n_fragment_activity_activities: it collects seven views by id, hands six to
 * the parent's fields and keeps the root FrameLayout privately. Two dirty bits drive rebinding:
 * 0x1 is raised by setViewModel and 0x2 by invalidateAll. executeBindings takes and clears both
 * under the lock and, if either was set, puts the current model's adapter on listView. Variable id
 * 4 is the only id setVariable accepts and routes to setViewModel.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.ActivitiesViewModel;

public class NFragmentActivityActivitiesBindingImpl extends NFragmentActivityActivitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterFragment, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.noDataTextView, 4);
        sViewsWithIds.put(R.id.reloadButton, 5);
        // Slots 1 to 6 map the six exposed views; slot 0 is the root, giving seven slots.
        sViewsWithIds.put(R.id.filterBackgroundButton, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public NFragmentActivityActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-element array indexed by these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NFragmentActivityActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into parent parameter order: filterBackgroundButton is slot 6,
        // listView slot 2, and so on.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (Button) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 and drops any pending 0x1; the adapter still rebinds because
            // executeBindings tests both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True before the first rebind, since the dirty field starts with all bits set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the id used for this layout's viewModel variable; any other id returns false and
        // changes nothing.
        if (4 == variableId) {
            setViewModel((ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivitiesViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind it schedules reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0x1 so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 4 changed before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; a flag raised after this point schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the null check and getAdapter call use the same model.
        ActivitiesViewModel viewModel = mViewModel;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the adapter is
        // set; after setViewModel, 0x1 & 0x3 = 0x1 also triggers it. A null model sets a null
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) listView.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so model changes only reach the view through
        // setViewModel.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
