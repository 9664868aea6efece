/*
 * Gives typed, final references to the fifteen views of the team fixture detail layout. A header
 * with background and date, time and status texts shows two teams side by side, each with a name,
 * photo and score, and a tab host, horizontal scroll view and view pager hold the tabbed content
 * below. A subclass finds the views in the inflated tree and passes them to the protected
 * constructor. The static inflate and bind methods delegate to ViewDataBinding with the default
 * binding component and this layout's resource id. No layout variables are declared, so screen
 * code fills every text and image itself.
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
 * Binding for the n_activity_championship_event_team_fixture_detail layout.
 */
public abstract class NActivityChampionshipEventTeamFixtureDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Team fields come in pairs numbered 1 and 2 for name, photo and score. Screen code keeps each
   * pair consistent by writing both sides with the same team order.
   */
  @NonNull
  public final TextView nameTeam1TextView;

  @NonNull
  public final TextView nameTeam2TextView;

  @NonNull
  public final ImageView photoTeam1ImageView;

  @NonNull
  public final ImageView photoTeam2ImageView;

  /**
   * The score fields are plain TextViews, so any number shown in them must be turned into text by
   * the caller.
   */
  @NonNull
  public final TextView scoreTeam1TextView;

  @NonNull
  public final TextView scoreTeam2TextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fifteen views in name order, with each team's 1 field before its 2 field. Same-typed
   * neighbours, such as the two score TextViews, can be swapped by mistake without a compile
   * error.
   */
  protected NActivityChampionshipEventTeamFixtureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      ImageView backgroundImageView,
      TextView dateTextView,
      HorizontalScrollView horizontalScrollView,
      TextView nameTeam1TextView,
      TextView nameTeam2TextView,
      ImageView photoTeam1ImageView,
      ImageView photoTeam2ImageView,
      TextView scoreTeam1TextView,
      TextView scoreTeam2TextView,
      TextView statusTextView,
      TabHost tabHost,
      TextView timeTextView,
      TextView titleTextView,
      ViewPager viewPager) {
    // Passes the binding component, root and observed-field count to ViewDataBinding before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.dateTextView = dateTextView;
    this.horizontalScrollView = horizontalScrollView;
    this.nameTeam1TextView = nameTeam1TextView;
    this.nameTeam2TextView = nameTeam2TextView;
    this.photoTeam1ImageView = photoTeam1ImageView;
    this.photoTeam2ImageView = photoTeam2ImageView;
    this.scoreTeam1TextView = scoreTeam1TextView;
    this.scoreTeam2TextView = scoreTeam2TextView;
    this.statusTextView = statusTextView;
    this.tabHost = tabHost;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityChampionshipEventTeamFixtureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<NActivityChampionshipEventTeamFixtureDetailBinding>inflateInternal(inflater, R.layout.n_activity_championship_event_team_fixture_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipEventTeamFixtureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipEventTeamFixtureDetailBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from
    // n_activity_championship_event_team_fixture_detail, so only such a root should be passed
    // here.
    return (NActivityChampionshipEventTeamFixtureDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_event_team_fixture_detail);
  }
}
