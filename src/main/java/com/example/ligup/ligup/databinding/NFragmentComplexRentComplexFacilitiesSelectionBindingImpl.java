/*
 * Concrete binding for the facility and price selection step. It maps the layout into a
 * twelve-slot array, then tracks two dirty bits: 0x1 for a new view model and 0x2 for a full
 * invalidation. setViewModel and invalidateAll set a bit and request a rebind. executeBindings
 * copies and clears the bits under the object lock, and when either is set it installs the
 * facility adapter on gridView and the price adapter on listView, or null on both when no model is
 * set.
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
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentComplexFacilityPriceViewModel;

public class NFragmentComplexRentComplexFacilitiesSelectionBindingImpl extends NFragmentComplexRentComplexFacilitiesSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child view here is found by id, in slots 1 to 11; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeTextView, 1);
        sViewsWithIds.put(R.id.gridView, 2);
        sViewsWithIds.put(R.id.facilityProgressBar, 3);
        sViewsWithIds.put(R.id.noDataTextView, 4);
        sViewsWithIds.put(R.id.reloadButton, 5);
        sViewsWithIds.put(R.id.priceMainView, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.priceProgressBar, 8);
        sViewsWithIds.put(R.id.noDataPriceTextView, 9);
        sViewsWithIds.put(R.id.reloadPriceButton, 10);
        sViewsWithIds.put(R.id.continueButton, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NFragmentComplexRentComplexFacilitiesSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus the eleven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NFragmentComplexRentComplexFacilitiesSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[8]
            , (Button) bindings[5]
            , (Button) bindings[10]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x2, so the first pass sets both adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 selects the view model. An object of another type throws ClassCastException, and
        // any other id returns false.
        if (4 == variableId) {
            setViewModel((ComplexRentComplexFacilityPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComplexRentComplexFacilityPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 4 and leaves the adapter update to the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock keeps the bit from a setViewModel call made
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplexRentComplexFacilityPriceViewModel viewModel = mViewModel;
        // Both adapters are updated together. For example, flags of 0x1 after setViewModel(null)
        // clear the adapters of both gridView and listView.
        if ((dirtyFlags & 0x3L) != 0) {
          gridView.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
          listView.setAdapter(viewModel != null ? viewModel.getAdapterPrices() : null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing here triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
