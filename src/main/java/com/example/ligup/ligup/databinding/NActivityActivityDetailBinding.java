/*
 * Holds typed references to the sixteen id-bearing views of the n_activity_activity_detail layout,
 * so a screen can reach them without looking each one up. The inflate methods build a new view
 * tree from the layout and return its binding, while bind wraps a view already inflated from it.
 * The fields are final and are set once by the protected constructor, which a subclass calls with
 * views it has already located.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_activity_detail layout.
 */
public abstract class NActivityActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final LinearLayout pagerParentView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final RelativeLayout photoRelativeLayout;

  @NonNull
  public final FrameLayout popupView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final TextView title2TextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the views in the same alphabetical order as the fields and stores each one.
   * _localFieldCount goes to ViewDataBinding, which uses it to track observable fields.
   */
  protected NActivityActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      FrameLayout bannerView,
      HorizontalScrollView horizontalScrollView,
      TextView idTextView,
      TextView noDataTextView,
      LinearLayout pagerParentView,
      LinearLayout parentView,
      ImageView photoImageView,
      RelativeLayout photoRelativeLayout,
      FrameLayout popupView,
      ProgressBar progressBar,
      Button reloadButton,
      TabHost tabHost,
      TextView title2TextView,
      TextView titleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bannerView = bannerView;
    this.horizontalScrollView = horizontalScrollView;
    this.idTextView = idTextView;
    this.noDataTextView = noDataTextView;
    this.pagerParentView = pagerParentView;
    this.parentView = parentView;
    this.photoImageView = photoImageView;
    this.photoRelativeLayout = photoRelativeLayout;
    this.popupView = popupView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.tabHost = tabHost;
    this.title2TextView = title2TextView;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.n_activity_activity_detail through ViewDataBinding with the default
    // binding component. When attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<NActivityActivityDetailBinding>inflateInternal(inflater, R.layout.n_activity_activity_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  public static NActivityActivityDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component. The view must be the root of an
    // n_activity_activity_detail layout for the cast to hold.
    return (NActivityActivityDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_detail);
  }
}
