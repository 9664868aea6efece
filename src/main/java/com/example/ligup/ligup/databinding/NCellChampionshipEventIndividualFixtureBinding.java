/*
 * Exposes the position, name, points and faults text views and the photo image view of the
 * n_cell_championship_event_individual_fixture layout, with static helpers that inflate the layout
 * or bind an existing view. A subclass supplies all five views to the protected constructor, which
 * stores each in a final field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_championship_event_individual_fixture layout.
 */
public abstract class NCellChampionshipEventIndividualFixtureBinding extends ViewDataBinding {
  @NonNull
  public final TextView faultsTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final TextView positionTextView;

  /**
   * The parameters run in alphabetical field order, faults first and position last, and a subclass
   * must pass its views in that order; since four of them are TextViews, a mix-up would still
   * compile and store the wrong view.
   */
  protected NCellChampionshipEventIndividualFixtureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView faultsTextView,
      TextView nameTextView,
      ImageView photoImageView,
      TextView pointsTextView,
      TextView positionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faultsTextView = faultsTextView;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.pointsTextView = pointsTextView;
    this.positionTextView = positionTextView;
  }

  @NonNull
  public static NCellChampionshipEventIndividualFixtureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; passing attachToRoot as true adds the view to
    // root at once.
    return ViewDataBinding.<NCellChampionshipEventIndividualFixtureBinding>inflateInternal(inflater, R.layout.n_cell_championship_event_individual_fixture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventIndividualFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipEventIndividualFixtureBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (NCellChampionshipEventIndividualFixtureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event_individual_fixture);
  }
}
