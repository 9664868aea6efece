/*
 * Builds the concrete binding for the championship athlete-detail layout. mapBindings fills a
 * 12-slot array: slot 0 holds the root LinearLayout and slots 1 to 11 hold the views in
 * sViewsWithIds. The private constructor casts each slot and passes the views to the parent in its
 * alphabetical parameter order. Since no variables or observable fields exist, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag word.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NActivityChampionshipAthleteDetailBindingImpl extends NActivityChampionshipAthleteDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot. For example, athletePersonalDataView is slot 9 but the
        // parent's first argument, and titleTextView is slot 2 but the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.backgroundSport, 3);
        sViewsWithIds.put(R.id.nameTextView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.noDataTextView, 6);
        sViewsWithIds.put(R.id.reloadButton, 7);
        sViewsWithIds.put(R.id.mainView, 8);
        sViewsWithIds.put(R.id.athletePersonalDataView, 9);
        sViewsWithIds.put(R.id.resultDataView, 10);
        sViewsWithIds.put(R.id.historyDataView, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NActivityChampionshipAthleteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the highest slot, 11, plus one, so every mapped view has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NActivityChampionshipAthleteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered. Each cast must match the widget
        // type of the view at that slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (ScrollView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[5]
            , (Button) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root so a later
        // bind finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from construction, so hasPendingBindings is true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag here. Overwriting it with this value marks the binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value means a requested pass has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every call returns false and the value is
        // dropped.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state. No view is touched, as
            // nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the constructor passed 0, so there is nothing to react
        // to.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
