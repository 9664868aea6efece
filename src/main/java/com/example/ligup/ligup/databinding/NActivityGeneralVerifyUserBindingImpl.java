/*
 * Maps the verify-user layout's view tree into eighteen slots and passes the seventeen id-bearing
 * views to the base class as typed handles. There is no data variable, so setVariable rejects
 * every id and executeBindings writes nothing to any view. The dirty flags still follow the usual
 * cycle: invalidateAll sets them, hasPendingBindings reports them, and executeBindings clears
 * them. Each of those steps reads or writes the flags inside a block synchronized on this
 * instance.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

public class NActivityGeneralVerifyUserBindingImpl extends NActivityGeneralVerifyUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 through 17 in this order; slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.nationalButton, 3);
        sViewsWithIds.put(R.id.underlineNational, 4);
        sViewsWithIds.put(R.id.foreignButton, 5);
        sViewsWithIds.put(R.id.underlineForeign, 6);
        sViewsWithIds.put(R.id.nationalView, 7);
        sViewsWithIds.put(R.id.rutTextView, 8);
        sViewsWithIds.put(R.id.birthDateTextView, 9);
        sViewsWithIds.put(R.id.findButton, 10);
        sViewsWithIds.put(R.id.foreignView, 11);
        sViewsWithIds.put(R.id.typeSpinner, 12);
        sViewsWithIds.put(R.id.countrySpinner, 13);
        sViewsWithIds.put(R.id.foreignIdentityTextView, 14);
        sViewsWithIds.put(R.id.birthdateForeignTextView, 15);
        sViewsWithIds.put(R.id.findForeignButton, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NActivityGeneralVerifyUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus seventeen mapped ids. Each id's slot must stay below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NActivityGeneralVerifyUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter list, not slot order. For
        // example, birthDateTextView is slot 9 but the second view argument, and underlineNational
        // (slot 4) comes last.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[9]
            , (EditText) bindings[15]
            , (Spinner) bindings[13]
            , (Button) bindings[10]
            , (Button) bindings[16]
            , (Button) bindings[5]
            , (EditText) bindings[14]
            , (LinearLayout) bindings[11]
            , (Button) bindings[3]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[17]
            , (EditText) bindings[8]
            , (ScrollView) bindings[2]
            , (Spinner) bindings[12]
            , (View) bindings[6]
            , (View) bindings[4]
            );
        // The root is kept only here, since the base class exposes no handle for slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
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
        // No variable ids exist for this layout, so false tells the caller that nothing was set.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock. No view expression follows, so the
            // copy goes unused.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
