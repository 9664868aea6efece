/*
 * Connects the news cell binding to its inflated views and accepts the album variable, but its
 * binding pass writes nothing to the views. mapBindings fills a five-slot array, with slot 0 for
 * the root LinearLayout and slots 1 to 4 taken from the id map. The private constructor reorders
 * those slots into the base constructor's parameter order. setVariable routes id 1 to setAlbum,
 * which only stores the value.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.ligup.ligup.R;
import com.example.ligup.ligup.domain.entities.NewsMemory;

public class NCellGeneralNewsBindingImpl extends NCellGeneralNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Photo takes slot 1, date 2, title 3 and description 4, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.photoImageView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
    }

    public NCellGeneralNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NCellGeneralNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of order to match the base parameters: date [2], description [4],
        // photo [1], root [0], title [3].
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.principalLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // 1 is the album variable id
        if (1 == variableId) {
            setAlbum((NewsMemory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable NewsMemory Album) {
        // Stores the value only; executeBindings never reads it, so this call does not change the
        // views.
        this.mAlbum = Album;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without writing any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
