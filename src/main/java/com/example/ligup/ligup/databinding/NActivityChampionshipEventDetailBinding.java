/*
 * Gives typed references to the eight views of the championship event detail layout: a header with
 * two titles, a phase spinner with its LinearLayout, and a tab host, horizontal scroll view and
 * view pager for the tabbed content. A subclass passes the located views through the protected
 * constructor, and the static inflate and bind methods delegate to ViewDataBinding with the
 * default binding component. No layout variables are declared, so the binding carries no data.
 * Screen code fills the spinner and connects the tabs to the pager itself.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_championship_event_detail layout.
 */
public abstract class NActivityChampionshipEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * A Spinner field exposes the view only; its adapter and selection listener must come from
   * screen code, since nothing here sets them.
   */
  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final LinearLayout spinnerLinearLayout;

  @NonNull
  public final TabHost tabHost;

  /**
   * title2TextView and titleTextView share a type, so swapping them in a subclass would compile
   * but put each text in the wrong view.
   */
  @NonNull
  public final TextView title2TextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view parameters follow name order. The subclass must map each slot to the matching
   * position.
   */
  protected NActivityChampionshipEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      HorizontalScrollView horizontalScrollView,
      Spinner phaseSpinner,
      LinearLayout spinnerLinearLayout,
      TabHost tabHost,
      TextView title2TextView,
      TextView titleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.horizontalScrollView = horizontalScrollView;
    this.phaseSpinner = phaseSpinner;
    this.spinnerLinearLayout = spinnerLinearLayout;
    this.tabHost = tabHost;
    this.title2TextView = title2TextView;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityChampionshipEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this layout's resource id. The tree joins root only when attachToRoot is true.
    return ViewDataBinding.<NActivityChampionshipEventDetailBinding>inflateInternal(inflater, R.layout.n_activity_championship_event_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipEventDetailBinding bind(@NonNull View view) {
    // The cast requires a view inflated from n_activity_championship_event_detail.
    return (NActivityChampionshipEventDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_event_detail);
  }
}
