/*
 * Builds the concrete binding for the payment-resume layout. mapBindings fills a 15-slot array:
 * slot 0 holds the root RelativeLayout and slots 1 to 14 hold the views listed in sViewsWithIds.
 * The private constructor casts each slot and passes it to the parent in the parent's alphabetical
 * parameter order, so each argument picks its slot by number. There are no variables or watched
 * fields, so the flag methods only record and clear a pending rebind.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NActivityActivityPaymentResumeBindingImpl extends NActivityActivityPaymentResumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot. For instance, continueButton is 13 and becomes the
        // parent's fourth argument, after activityTextView (3), addressTextView (4) and backButton
        // (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.activityTextView, 3);
        sViewsWithIds.put(R.id.addressTextView, 4);
        sViewsWithIds.put(R.id.ticketTextView, 5);
        sViewsWithIds.put(R.id.priceTextView, 6);
        sViewsWithIds.put(R.id.feeLinearLayout, 7);
        sViewsWithIds.put(R.id.feeTextView, 8);
        sViewsWithIds.put(R.id.validateTitleTextView, 9);
        sViewsWithIds.put(R.id.dateTextView, 10);
        sViewsWithIds.put(R.id.finalPriceTextView, 11);
        sViewsWithIds.put(R.id.paymentMethodView, 12);
        sViewsWithIds.put(R.id.continueButton, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public NActivityActivityPaymentResumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the highest slot, 14, plus one, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NActivityActivityPaymentResumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. A cast fails at construction if a slot holds a
        // different widget type than the layout declares.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[2]
            , (Button) bindings[13]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (ScrollView) bindings[1]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root so a later
        // bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty from the start, so hasPendingBindings is true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting the word instead of OR-ing it is enough, because 0x1 is the only flag
            // used here.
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
        // No variable ids exist for this layout, so every call reports false and the value is
        // dropped.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock ends the pending state. No view is
            // updated, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passed 0, so there is
        // nothing to react to.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
