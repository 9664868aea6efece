/*
 * Gives access to the single name label of a team cell and creates bindings for the
 * n_cell_championship_team layout. It either inflates the layout through inflateInternal with the
 * default DataBindingComponent or binds a view already inflated from it.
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
 * Binding for the n_cell_championship_team layout.
 */
public abstract class NCellChampionshipTeamBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  protected NCellChampionshipTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellChampionshipTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipTeamBinding>inflateInternal(inflater, R.layout.n_cell_championship_team, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipTeamBinding bind(@NonNull View view) {
    // The result is cast to this type; the layout id passed in tells the library which layout the
    // view is expected to come from.
    return (NCellChampionshipTeamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_team);
  }
}
