/*
 * Concrete binding for n_fragment_activity_information: it collects the root LinearLayout and
 * twenty-one child views into a 22-slot array by id, reorders them into the parent's constructor
 * parameters and keeps the root privately. The layout has no variables, so setVariable rejects
 * every id and executeBindings only clears a single dirty bit. invalidateAll and
 * hasPendingBindings keep the usual protocol so rebind scheduling still settles.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NFragmentActivityInformationBindingImpl extends NFragmentActivityInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout's view order from 1 to 21; slot 0 is the root.
        sViewsWithIds.put(R.id.detailScrollView, 1);
        sViewsWithIds.put(R.id.activityInformationInformationCellView, 2);
        sViewsWithIds.put(R.id.descriptionTextView, 3);
        sViewsWithIds.put(R.id.moreButton, 4);
        sViewsWithIds.put(R.id.activityInformationSlotsCellView, 5);
        sViewsWithIds.put(R.id.limitTextView, 6);
        sViewsWithIds.put(R.id.activityInformationTicketsCellView, 7);
        sViewsWithIds.put(R.id.activityInformationTicketContainerView, 8);
        sViewsWithIds.put(R.id.activityInformationDateCellView, 9);
        sViewsWithIds.put(R.id.activityInformationDatesContainerView, 10);
        sViewsWithIds.put(R.id.activityInformationActivityTimeCellView, 11);
        sViewsWithIds.put(R.id.activityInformationListActivityTimeTextView, 12);
        sViewsWithIds.put(R.id.activityInformationActivityTimesContainerView, 13);
        sViewsWithIds.put(R.id.activityInformationTeacherCellView, 14);
        sViewsWithIds.put(R.id.activityInformationTeacherContainerView, 15);
        sViewsWithIds.put(R.id.activityInformationDocumentsCellView, 16);
        sViewsWithIds.put(R.id.activityInformationDocumentsContainerView, 17);
        sViewsWithIds.put(R.id.addressTextView, 18);
        sViewsWithIds.put(R.id.transparentImageView, 19);
        sViewsWithIds.put(R.id.mapRouteButton, 20);
        sViewsWithIds.put(R.id.registerButton, 21);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NFragmentActivityInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 22-element array indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NFragmentActivityInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into parent parameter order; for example the first parameter, the
        // activity-time cell view, is slot 11, and the last, the image view, is slot 19. A wrong
        // index here fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (ScrollView) bindings[1]
            , (TextView) bindings[6]
            , (Button) bindings[20]
            , (Button) bindings[4]
            , (Button) bindings[21]
            , (ImageView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty bit and schedules the first rebind, though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since only one flag exists.
            mDirtyFlags = 0x1L;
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
        // No variable id belongs to this layout, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
