/*
 * Binds a fixture-detail screen whose root is a LinearLayout. It finds fifteen views by resource
 * id and hands them, already cast, to the superclass fields. It declares no variables and no
 * expressions, so a binding pass only clears the dirty flags. hasPendingBindings stays true from a
 * rebind request until that pass runs.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

public class NActivityChampionshipEventTeamFixtureDetailBindingImpl extends NActivityChampionshipEventTeamFixtureDetailBinding  {

    /**
     * No layouts are included here, so mapBindings gets null for the included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each resource id maps to its slot in the array that mapBindings fills. Slot 0 is kept
        // for the root, so the ids take 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.timeTextView, 4);
        sViewsWithIds.put(R.id.backgroundImageView, 5);
        sViewsWithIds.put(R.id.photoTeam1ImageView, 6);
        sViewsWithIds.put(R.id.nameTeam1TextView, 7);
        sViewsWithIds.put(R.id.scoreTeam1TextView, 8);
        sViewsWithIds.put(R.id.scoreTeam2TextView, 9);
        sViewsWithIds.put(R.id.photoTeam2ImageView, 10);
        sViewsWithIds.put(R.id.nameTeam2TextView, 11);
        sViewsWithIds.put(R.id.statusTextView, 12);
        sViewsWithIds.put(R.id.tabHost, 13);
        sViewsWithIds.put(R.id.horizontalScrollView, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NActivityChampionshipEventTeamFixtureDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the fifteen mapped ids in 1 to 15. Any
        // mapped slot at 16 or higher would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NActivityChampionshipEventTeamFixtureDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange never handling one.
        // Arguments follow the superclass parameter order, not slot order; for example
        // bindings[5], backgroundImageView, goes second. Each cast assumes that slot holds that
        // widget type, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (HorizontalScrollView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TabHost) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ViewPager) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapping has read the layout, then
        // setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag and requests a rebind, so a first pass is scheduled as soon as the
        // object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses. With no variables, it just means a full rebind
            // is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is rejected and nothing is stored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so the snapshot goes unused. Zeroing the flags under the lock is
            // what makes hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported and never triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
