/*
 * Concrete binding for the session detail layout: it locates all 25 view slots once, hands them to
 * the superclass, and keeps the list's adapter in step with the view model. A static table maps
 * view ids to slot numbers, mapBindings fills the slot array from the inflated tree, and the
 * private constructor casts each slot to its view type. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and, if either bit was set, installs viewModel.getAdapter() on listView.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.ligup.ligup.R;

public class NActivityActivitySessionDetailBindingImpl extends NActivityActivitySessionDetailBinding {

    /**
     * No layouts are included, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slots 0 and 1 are absent: the root
        // LinearLayout and listView are found by mapBindings through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.activityNameTextView, 3);
        sViewsWithIds.put(R.id.activitySessionDateTextView, 4);
        sViewsWithIds.put(R.id.qrButtonView, 5);
        sViewsWithIds.put(R.id.qrButton, 6);
        sViewsWithIds.put(R.id.sessionView, 7);
        sViewsWithIds.put(R.id.startSessionView, 8);
        sViewsWithIds.put(R.id.startSessionButton, 9);
        sViewsWithIds.put(R.id.onNoTimeSessionView, 10);
        sViewsWithIds.put(R.id.startTimeTextView, 11);
        sViewsWithIds.put(R.id.finishedSessionView, 12);
        sViewsWithIds.put(R.id.sessionStartedView, 13);
        sViewsWithIds.put(R.id.durationTextView, 14);
        sViewsWithIds.put(R.id.noTimeForAttendancesView, 15);
        sViewsWithIds.put(R.id.saveAttendancesButton, 16);
        sViewsWithIds.put(R.id.selectionAttendanceTitleTextView, 17);
        sViewsWithIds.put(R.id.assistanceTextView, 18);
        sViewsWithIds.put(R.id.attendanceView, 19);
        sViewsWithIds.put(R.id.reloadButton, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.noDataTextView, 22);
        sViewsWithIds.put(R.id.addButtonView, 23);
        sViewsWithIds.put(R.id.addButton, 24);
    }
    /**
     * Root LinearLayout taken from slot 0; it is kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NActivityActivitySessionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, slots 0 to 24, one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects, in its parameter order; a
     * slot holding another view class would throw ClassCastException here.
     */
    private NActivityActivitySessionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags on listView and the root once mapBindings has read them.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later bind or DataBindingUtil lookup on that
        // view finds this instance.
        setRootTag(root);
        // Marks the layout dirty and schedules the first binding pass, so listView gets an adapter
        // (null without a view model) even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 already falls inside the 0x3 mask that
                // executeBindings tests, so a pending 0x1 bit would add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id setViewModel passes to notifyPropertyChanged, the id under which this
        // layout's view model variable is known.
        if (4 == variableId) {
            setViewModel((com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.ActivitySessionDetailViewModel) variable);
        }
        else {
            // Other ids are not stored; false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.ActivitySessionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so a pending full-rebind bit survives; for example flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding learn that the view model property changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setViewModel arriving during this pass
        // sets a new bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if the field changes
        // meanwhile.
        com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.ActivitySessionDetailViewModel viewModel = mViewModel;
        com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail.ActivitySessionAttendancesAdapter viewModelAdapter = null;

        // Either bit (0x1 view model set, 0x2 full rebind) selects the adapter. Example: flags 0x1
        // with a non-null view model fetch getAdapter(); with a null view model the adapter stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any adapter from listView, so clearing the view model leaves
            // the list without an adapter.
            this.listView.setAdapter(viewModelAdapter);
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
