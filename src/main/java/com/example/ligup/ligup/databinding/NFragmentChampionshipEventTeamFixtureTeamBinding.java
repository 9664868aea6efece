/*
 * Provides typed references to the views of the team fixture teams layout (two team buttons, a
 * horizontal row, the list and its empty-state, progress and reload views) plus the teams view
 * model. The static inflate and bind methods let the data binding library create the concrete
 * subclass. That subclass passes the views into the constructor and implements setViewModel;
 * getViewModel returns whatever it last stored.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams.ChampionshipEventTeamFixtureTeamsViewModel;

/**
 * Binding for the n_fragment_championship_event_team_fixture_team layout.
 */
public abstract class NFragmentChampionshipEventTeamFixtureTeamBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, so it always points into this binding's
   * own view tree.
   */
  @NonNull
  public final LinearLayout lateralScrollLinearLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button team1Button;

  @NonNull
  public final Button team2Button;

  /**
   * Null until setViewModel runs; bindable so the setter's property notification refers to it.
   */
  @Bindable
  protected ChampionshipEventTeamFixtureTeamsViewModel mViewModel;

  /**
   * The seven views are matched by position, so the subclass must pass them in this order; it also
   * passes zero watched fields.
   */
  protected NFragmentChampionshipEventTeamFixtureTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lateralScrollLinearLayout,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      Button team1Button,
      Button team2Button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lateralScrollLinearLayout = lateralScrollLinearLayout;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.team1Button = team1Button;
    this.team2Button = team2Button;
  }

  public abstract void setViewModel(@Nullable ChampionshipEventTeamFixtureTeamsViewModel viewModel);

  @Nullable
  public ChampionshipEventTeamFixtureTeamsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentChampionshipEventTeamFixtureTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters. Inflation uses the default component.
    return ViewDataBinding.<NFragmentChampionshipEventTeamFixtureTeamBinding>inflateInternal(inflater, R.layout.n_fragment_championship_event_team_fixture_team, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentChampionshipEventTeamFixtureTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root lacks container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static NFragmentChampionshipEventTeamFixtureTeamBinding bind(@NonNull View view) {
    // Expects the root view of this teams layout; any other view breaks the cast's assumption.
    return (NFragmentChampionshipEventTeamFixtureTeamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_championship_event_team_fixture_team);
  }
}
