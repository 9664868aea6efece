/*
 * Walks the inflated rent user check tree once, collects the root and seventeen views into an
 * array by slot, and hands them to the abstract base. The layout has no variables, so setVariable
 * rejects every id and executeBindings only clears the dirty flags. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NFragmentComplexRentUserCheckBindingImpl extends NFragmentComplexRentUserCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.facilityTextView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.timeTextView, 4);
        sViewsWithIds.put(R.id.priceTextView, 5);
        sViewsWithIds.put(R.id.nationalButton, 6);
        sViewsWithIds.put(R.id.foreignButton, 7);
        sViewsWithIds.put(R.id.nationalView, 8);
        sViewsWithIds.put(R.id.rutTextView, 9);
        sViewsWithIds.put(R.id.birthDateTextView, 10);
        sViewsWithIds.put(R.id.foreignView, 11);
        sViewsWithIds.put(R.id.countrySpinner, 12);
        sViewsWithIds.put(R.id.typeSpinner, 13);
        sViewsWithIds.put(R.id.foreignIdentityTextView, 14);
        sViewsWithIds.put(R.id.birthdateForeignTextView, 15);
        sViewsWithIds.put(R.id.continueButton, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public NFragmentComplexRentUserCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, the root plus the seventeen id-mapped views. mapBindings fills
        // each slot by looking up the view's id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NFragmentComplexRentUserCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field order, not slot order. For example, birthDateTextView is read
        // from slot 10 because R.id.birthDateTextView was put at 10, so changing a slot in the
        // static block needs the matching index here.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (EditText) bindings[15]
            , (Button) bindings[16]
            , (Spinner) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[7]
            , (EditText) bindings[14]
            , (LinearLayout) bindings[11]
            , (Button) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[17]
            , (EditText) bindings[9]
            , (ScrollView) bindings[1]
            , (TextView) bindings[4]
            , (Spinner) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag of the root FrameLayout from slot 0. setRootTag then attaches this
        // binding to root, so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value of mDirtyFlags with a single bit. Any nonzero
            // value counts as pending.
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
        // No id is recognised, so the result is always false whatever variableId holds.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
        // lost. Nothing follows, because no view property is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
