/*
 * Concrete binding for the detail layout. It walks the inflated tree once, puts each id-bearing
 * view into an array slot chosen by sViewsWithIds, and hands the slots to the parent constructor.
 * Because setVariable accepts nothing and executeBindings writes to no view, the ViewDataBinding
 * cycle has no work to do: invalidateAll marks the binding dirty, requestRebind schedules
 * executeBindings, and that method only clears the flag.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

public class NActivityActivityDetailBindingImpl extends NActivityActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these start at 1, and every entry must match the cast at that index in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.bannerView, 2);
        sViewsWithIds.put(R.id.photoRelativeLayout, 3);
        sViewsWithIds.put(R.id.photoImageView, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.title2TextView, 7);
        sViewsWithIds.put(R.id.idTextView, 8);
        sViewsWithIds.put(R.id.pagerParentView, 9);
        sViewsWithIds.put(R.id.tabHost, 10);
        sViewsWithIds.put(R.id.horizontalScrollView, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.noDataTextView, 14);
        sViewsWithIds.put(R.id.reloadButton, 15);
        sViewsWithIds.put(R.id.popupView, 16);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public NActivityActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 17: the root in slot 0 plus the 16 id-bearing views. Because sIncludes
        // is null, no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NActivityActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are used. Each cast reads the slot given in sViewsWithIds,
        // for example backButton from slot 6 and viewPager from slot 12.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (FrameLayout) bindings[2]
            , (HorizontalScrollView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[16]
            , (ProgressBar) bindings[13]
            , (Button) bindings[15]
            , (TabHost) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ViewPager) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag marks the root with this binding so that a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still pending. Once executeBindings has cleared them,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns false, so any variable passed in is rejected and nothing is stored.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observable change requests a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
