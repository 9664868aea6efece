/*
 * Gives typed, final access to the views of the delegation team athletes layout: a header with a
 * back button, two title lines and two images, above a view pager. A subclass locates these views
 * and passes them through the protected constructor. Callers get an instance from inflate, which
 * creates the tree, or from bind, which wraps a tree that already exists. Both delegate to
 * ViewDataBinding with the default binding component. No layout variables exist, so the fields are
 * the whole public surface.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_championship_delegation_team_athletes layout.
 */
public abstract class NActivityChampionshipDelegationTeamAthletesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * title2TextView and titleTextView have the same type. A subclass that passes them in swapped
   * order still compiles but puts each text in the other view.
   */
  @NonNull
  public final TextView title2TextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow name order, so the subclass must supply title2TextView before
   * titleTextView.
   */
  protected NActivityChampionshipDelegationTeamAthletesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      ImageView backgroundImageView,
      ImageView photoImageView,
      TextView title2TextView,
      TextView titleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.photoImageView = photoImageView;
    this.title2TextView = title2TextView;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityChampionshipDelegationTeamAthletesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. When it is false, root still
    // supplies layout params.
    return ViewDataBinding.<NActivityChampionshipDelegationTeamAthletesBinding>inflateInternal(inflater, R.layout.n_activity_championship_delegation_team_athletes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipDelegationTeamAthletesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipDelegationTeamAthletesBinding bind(@NonNull View view) {
    // Expects a root inflated from the team athletes layout; the cast relies on that.
    return (NActivityChampionshipDelegationTeamAthletesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_delegation_team_athletes);
  }
}
