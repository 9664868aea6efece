/*
 * Gives typed access to the key and value text views of the n_cell_championship_athlete_history
 * layout, together with static inflate and bind helpers. The protected constructor stores the two
 * views once, and they stay final afterwards.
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
 * Binding for the n_cell_championship_athlete_history layout.
 */
public abstract class NCellChampionshipAthleteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView valueTextView;

  protected NCellChampionshipAthleteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keyTextView,
      TextView valueTextView) {
    // The parent is set up first, with the binding component, the root view and the observable
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.keyTextView = keyTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static NCellChampionshipAthleteHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipAthleteHistoryBinding>inflateInternal(inflater, R.layout.n_cell_championship_athlete_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipAthleteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with a null parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipAthleteHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from n_cell_championship_athlete_history, using the default
    // binding component.
    return (NCellChampionshipAthleteHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_athlete_history);
  }
}
