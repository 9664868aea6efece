/*
 * Gives screen code typed, final references to the views of the delegation detail layout, so it
 * can reach them without looking each one up. A concrete subclass finds the views in the inflated
 * tree and passes them in through the protected constructor. The static inflate and bind methods
 * pass the layout work to ViewDataBinding, using the default binding component and this layout's
 * resource id. The layout declares no variables, so callers only inflate or bind and then read the
 * fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_championship_delegation_detail layout.
 */
public abstract class NActivityChampionshipDelegationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * The tab host, horizontal scroll view and view pager are separate fields, and nothing in this
   * class links them, so the screen code has to connect them.
   */
  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive in
   * this parameter order, which the subclass must match exactly because every parameter is a
   * distinct, name-sorted slot.
   */
  protected NActivityChampionshipDelegationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      ImageView backgroundImageView,
      HorizontalScrollView horizontalScrollView,
      ImageView photoImageView,
      TabHost tabHost,
      TextView titleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.horizontalScrollView = horizontalScrollView;
    this.photoImageView = photoImageView;
    this.tabHost = tabHost;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityChampionshipDelegationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the inflated tree is not added to root, but LayoutInflater still
    // uses root to build its layout params.
    return ViewDataBinding.<NActivityChampionshipDelegationDetailBinding>inflateInternal(inflater, R.layout.n_activity_championship_delegation_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipDelegationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root carries no container layout params until
    // the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipDelegationDetailBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from n_activity_championship_delegation_detail, so
    // only such a root should be passed here.
    return (NActivityChampionshipDelegationDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_delegation_detail);
  }
}
