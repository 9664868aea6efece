/*
 * Implements the home binding: it locates the root FrameLayout and 13 identified views, then shows
 * one of two menu containers according to the menu type. A dirty mask records changes: bit 0x1 is
 * set by setMenuType and bit 0x2 by invalidateAll, which the constructor calls so the first
 * executeBindings applies visibility. Setters change the mask under the instance lock and request
 * a rebind. executeBindings takes and clears the mask under the same lock and updates the views
 * when either bit is set.
 */
package com.example.ligup.ligup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

public class NActivityGeneralHomeBindingImpl extends NActivityGeneralHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.bannerView, 2);
        sViewsWithIds.put(R.id.bannerImageView, 3);
        sViewsWithIds.put(R.id.logoBannerImageView, 4);
        sViewsWithIds.put(R.id.menuButton, 5);
        sViewsWithIds.put(R.id.menuImageView, 6);
        sViewsWithIds.put(R.id.pagerParentView, 7);
        sViewsWithIds.put(R.id.horizontalScrollView, 8);
        sViewsWithIds.put(R.id.tabHost, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.bottomMenuView, 11);
        sViewsWithIds.put(R.id.lateralMenuView, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public NActivityGeneralHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NActivityGeneralHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[11]
            , (HorizontalScrollView) bindings[8]
            , (View) bindings[12]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[13]
            , (TabHost) bindings[9]
            , (ViewPager) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit. 0x2 alone still passes the
            // 0x3 test in executeBindings.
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
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (3 == variableId) {
            setMenuType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuType(@Nullable Integer MenuType) {
        this.mMenuType = MenuType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter running meanwhile sets a fresh
            // bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer menuType = mMenuType;
        if ((dirtyFlags & 0x3L) != 0) {
            // Null counts as 0. For example, 1 shows horizontalScrollView and hides
            // bottomMenuView, and 2 does the reverse. 0, null or any other value such as 5 hides
            // both.
            int type = menuType != null ? menuType : 0;
            horizontalScrollView.setVisibility(type == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            bottomMenuView.setVisibility(type == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
