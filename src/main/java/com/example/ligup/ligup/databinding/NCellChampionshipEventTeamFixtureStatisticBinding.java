/*
 * Declares the three text views of the team-fixture statistic row (a stat name and one value per
 * team) and the factories that make its binding. inflate builds the tree from the layout resource
 * through the default binding component, and bind attaches to a view already inflated from it.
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
 * Binding for the n_cell_championship_event_team_fixture_statistic layout.
 */
public abstract class NCellChampionshipEventTeamFixtureStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView team1StatTextView;

  @NonNull
  public final TextView team2StatTextView;

  /**
   * The expected order is name, team 1, team 2. All three are TextViews, so a swapped pair would
   * compile but fill the wrong fields.
   */
  protected NCellChampionshipEventTeamFixtureStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView,
      TextView team1StatTextView,
      TextView team2StatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.team1StatTextView = team1StatTextView;
    this.team2StatTextView = team2StatTextView;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static NCellChampionshipEventTeamFixtureStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipEventTeamFixtureStatisticBinding>inflateInternal(inflater, R.layout.n_cell_championship_event_team_fixture_statistic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventTeamFixtureStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipEventTeamFixtureStatisticBinding bind(@NonNull View view) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (NCellChampionshipEventTeamFixtureStatisticBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event_team_fixture_statistic);
  }
}
