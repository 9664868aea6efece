/*
 * Exposes the views of the n_activity_general_home layout as final fields and holds a nullable
 * Integer menu type that a subclass turns into view state. Callers get an instance through either
 * inflate overload or through bind. Each of these passes the layout id and the default binding
 * component to ViewDataBinding, and the constructor receives every view already found in the
 * inflated tree. Reads go through getMenuType, but writes must go through the abstract setMenuType
 * so the implementation can mark the binding dirty and schedule a rebind.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_home layout.
 */
public abstract class NActivityGeneralHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bottomMenuView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final View lateralMenuView;

  @NonNull
  public final ImageView logoBannerImageView;

  @NonNull
  public final LinearLayout menuButton;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final LinearLayout pagerParentView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Backing value for getMenuType. Assigning it directly skips the dirty marking done in
   * setMenuType, so the menu views would not update.
   */
  @Bindable
  protected Integer mMenuType;

  protected NActivityGeneralHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView,
      FrameLayout bannerView,
      FrameLayout bottomMenuView,
      HorizontalScrollView horizontalScrollView,
      View lateralMenuView,
      ImageView logoBannerImageView,
      LinearLayout menuButton,
      ImageView menuImageView,
      LinearLayout pagerParentView,
      LinearLayout parentView,
      ProgressBar progressBar,
      TabHost tabHost,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.bannerView = bannerView;
    this.bottomMenuView = bottomMenuView;
    this.horizontalScrollView = horizontalScrollView;
    this.lateralMenuView = lateralMenuView;
    this.logoBannerImageView = logoBannerImageView;
    this.menuButton = menuButton;
    this.menuImageView = menuImageView;
    this.pagerParentView = pagerParentView;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.tabHost = tabHost;
    this.viewPager = viewPager;
  }

  public abstract void setMenuType(@Nullable Integer menuType);

  @Nullable
  public Integer getMenuType() {
    return mMenuType;
  }

  @NonNull
  public static NActivityGeneralHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout resource and returns the typed binding. root and attachToRoot follow
    // LayoutInflater rules, and root also supplies layout parameters.
    return ViewDataBinding.<NActivityGeneralHomeBinding>inflateInternal(inflater, R.layout.n_activity_general_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the inflated view is left unattached, so the caller
    // must add binding.getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralHomeBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from n_activity_general_home.
    return (NActivityGeneralHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_home);
  }
}
