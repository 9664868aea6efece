/*
 * Builds the ticket row binding from an inflated tree whose root FrameLayout is stored straight
 * into cellView. One scan fills fifteen slots: the root at 0 and fourteen id views at 1 to 14, in
 * layout order. The constructor then reorders them into the parent's name-ordered parameters.
 * Because the root is itself a public field, this class keeps no separate root reference. A
 * lock-guarded dirty mask tracks pending rebinds, and a rebind only clears it.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NCellActivityInformationTicketBindingImpl extends NCellActivityInformationTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order from 1; checkView is at 1, the three tag pairs at 6 to 11, and
        // ticketButton last at 14.
        sViewsWithIds.put(R.id.checkView, 1);
        sViewsWithIds.put(R.id.radioButtonImageView, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.classesTextView, 4);
        sViewsWithIds.put(R.id.visibilityTextView, 5);
        sViewsWithIds.put(R.id.tag1View, 6);
        sViewsWithIds.put(R.id.tag1TextView, 7);
        sViewsWithIds.put(R.id.tag2View, 8);
        sViewsWithIds.put(R.id.tag2TextView, 9);
        sViewsWithIds.put(R.id.tag3View, 10);
        sViewsWithIds.put(R.id.tag3TextView, 11);
        sViewsWithIds.put(R.id.priceTextView, 12);
        sViewsWithIds.put(R.id.feeTextView, 13);
        sViewsWithIds.put(R.id.ticketButton, 14);
    }

    public NCellActivityInformationTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the highest slot, 14, plus one for the root at 0; adding an id means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NCellActivityInformationTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is by name while slot numbers are by layout: the fourth argument,
        // feeTextView, reads bindings[13], and the last, visibilityTextView, reads bindings[5].
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (Button) bindings[14]
            , (TextView) bindings[5]
            );
        // The root is reached through cellView, since slot 0 went into that field rather than a
        // private one; its tag is cleared after the views are found.
        this.cellView.setTag(null);
        setRootTag(root);
        // Called after super has set every field, so the requested rebind sees a complete row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the mask to 1, which is all the single pending marker needs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed; a new instance starts all-ones and so reports
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is answered with false, because the row holds no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing in the same locked block as the read keeps an invalidation from another thread
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to watch, so this reports no change.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
