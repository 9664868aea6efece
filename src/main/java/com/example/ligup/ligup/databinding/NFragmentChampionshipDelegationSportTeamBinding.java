/*
 * Provides typed access to the search field, list, empty-state text, progress bar and reload
 * button of the n_fragment_championship_delegation_sport_team layout, plus the
 * ChampionshipDelegationSportTeamViewModel bound to it. inflate and bind go through
 * ViewDataBinding and DataBindingUtil to build the concrete subclass. That subclass resolves the
 * views and copies the view model's adapter into listView, so callers only set the view model and
 * work with the view fields directly.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams.ChampionshipDelegationSportTeamViewModel;

/**
 * Binding for the n_fragment_championship_delegation_sport_team layout.
 */
public abstract class NFragmentChampionshipDelegationSportTeamBinding extends ViewDataBinding {
  @NonNull
  public final EditText findDelegationEditText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Set only by subclasses in setViewModel; getViewModel returns it and yields null before the
   * first assignment.
   */
  @Bindable
  protected ChampionshipDelegationSportTeamViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout; this constructor only stores them
   * and forwards the rest to ViewDataBinding.
   */
  protected NFragmentChampionshipDelegationSportTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText findDelegationEditText,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findDelegationEditText = findDelegationEditText;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  public abstract void setViewModel(@Nullable ChampionshipDelegationSportTeamViewModel viewModel);

  @Nullable
  public ChampionshipDelegationSportTeamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentChampionshipDelegationSportTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; when attachToRoot is false, root contributes
    // only layout parameters and the returned view stays unattached.
    return ViewDataBinding.<NFragmentChampionshipDelegationSportTeamBinding>inflateInternal(inflater, R.layout.n_fragment_championship_delegation_sport_team, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentChampionshipDelegationSportTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached view with no parent layout parameters, which the
    // caller has to attach.
    return inflate(inflater, null, false);
  }

  public static NFragmentChampionshipDelegationSportTeamBinding bind(@NonNull View view) {
    // Only valid for a view inflated from n_fragment_championship_delegation_sport_team; any other
    // layout makes the cast or the lookup fail.
    return (NFragmentChampionshipDelegationSportTeamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_championship_delegation_sport_team);
  }
}
