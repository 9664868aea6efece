/*
 * Declares the title view of the team-fixture statistic header layout and the static factories for
 * its binding. Both inflate overloads build the tree from this layout resource through the default
 * binding component, and bind wraps an existing view of this layout.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_championship_event_team_fixture_statistic_header layout.
 */
public abstract class NCellChampionshipEventTeamFixtureStatisticHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * The title view is set once. The subclass passes it from its mapped views, with 0 observed
   * fields.
   */
  protected NCellChampionshipEventTeamFixtureStatisticHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellChampionshipEventTeamFixtureStatisticHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id passed here decides which concrete binding is returned.
    return ViewDataBinding.<NCellChampionshipEventTeamFixtureStatisticHeaderBinding>inflateInternal(inflater, R.layout.n_cell_championship_event_team_fixture_statistic_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventTeamFixtureStatisticHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipEventTeamFixtureStatisticHeaderBinding bind(@NonNull View view) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (NCellChampionshipEventTeamFixtureStatisticHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event_team_fixture_statistic_header);
  }
}
