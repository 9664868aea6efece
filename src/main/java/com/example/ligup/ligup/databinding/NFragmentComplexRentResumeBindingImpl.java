/*
 * Concrete resume binding. It maps the root FrameLayout and thirteen id views into a fourteen-slot
 * array and passes them to the superclass in its parameter order. There are no variables or
 * expressions, so the single dirty bit only records that a rebind was requested. executeBindings
 * clears it without changing any view, and hasPendingBindings then reports false.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NFragmentComplexRentResumeBindingImpl extends NFragmentComplexRentResumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 follow the order in which the views are listed here; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.facilityTextView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.timeTextView, 4);
        sViewsWithIds.put(R.id.priceTextView, 5);
        sViewsWithIds.put(R.id.complexTextView, 6);
        sViewsWithIds.put(R.id.facility2TextView, 7);
        sViewsWithIds.put(R.id.date2TextView, 8);
        sViewsWithIds.put(R.id.time2TextView, 9);
        sViewsWithIds.put(R.id.price2TextView, 10);
        sViewsWithIds.put(R.id.paymentMethodView, 11);
        sViewsWithIds.put(R.id.continueButton, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public NFragmentComplexRentResumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NFragmentComplexRentResumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast positions follow the superclass parameter order. For example, complexTextView comes
        // from slot 6 and continueButton from slot 12.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (Button) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[13]
            , (ScrollView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variable needs separate tracking.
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
        // The layout declares no variables, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Binding has no views to update, so it only resets the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
