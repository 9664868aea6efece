/*
 * Maps the n_cell_activity_activities view tree into fourteen slots and passes them all to the
 * base class, using the root itself as principalLinearLayout. Because the root already has a
 * public handle, this class keeps no separate mboundView0 field. There is no data variable, so
 * setVariable rejects every id and executeBindings only clears the dirty flags. Those flags are
 * read and written inside blocks synchronized on this instance.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NCellActivityActivitiesBindingImpl extends NCellActivityActivitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 through 13; slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoImageView, 1);
        sViewsWithIds.put(R.id.idTextView, 2);
        sViewsWithIds.put(R.id.priceBackground, 3);
        sViewsWithIds.put(R.id.priceTitleTextView, 4);
        sViewsWithIds.put(R.id.priceTextView, 5);
        sViewsWithIds.put(R.id.favImageView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.activityTitle, 8);
        sViewsWithIds.put(R.id.inscriptionsTextView, 9);
        sViewsWithIds.put(R.id.teacherIconImageView, 10);
        sViewsWithIds.put(R.id.teacherNameTextView, 11);
        sViewsWithIds.put(R.id.addressTextView, 12);
        sViewsWithIds.put(R.id.scheduleTimeTextView, 13);
    }

    public NCellActivityActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NCellActivityActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to principalLinearLayout. The rest follow the base constructor's
        // order; for example, activityTitle is slot 8 but the first argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[13]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            );
        // The tag is cleared through principalLinearLayout, which is the root; setRootTag then
        // attaches this binding to that view.
        this.principalLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables there is just one flag, and 0x1 stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every call reports false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock. No view is updated, so the copy goes
            // unused.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
