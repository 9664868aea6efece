/*
 * Declares the view fields of the individual-fixture header layout and the entry points that
 * create or attach a binding for it. inflate builds the view tree from the layout resource and
 * returns the concrete binding chosen through the default binding component. bind wraps a view
 * that already exists. Each field is final and is set once, by the constructor, from views the
 * subclass locates.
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
 * Binding for the n_cell_championship_event_individual_fixture_header layout.
 */
public abstract class NCellChampionshipEventIndividualFixtureHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView element1TextView;

  @NonNull
  public final TextView element2TextView;

  @NonNull
  public final TextView element3TextView;

  @NonNull
  public final TextView element4TextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass must pass the views in this fixed order, and all six share the TextView type, so
   * a swapped pair would still compile. _localFieldCount is the number of observed fields, which
   * the subclass gives as 0.
   */
  protected NCellChampionshipEventIndividualFixtureHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView,
      TextView element1TextView,
      TextView element2TextView,
      TextView element3TextView,
      TextView element4TextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.element1TextView = element1TextView;
    this.element2TextView = element2TextView;
    this.element3TextView = element3TextView;
    this.element4TextView = element4TextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellChampionshipEventIndividualFixtureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipEventIndividualFixtureHeaderBinding>inflateInternal(inflater, R.layout.n_cell_championship_event_individual_fixture_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventIndividualFixtureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Looks the binding up by this layout's id and casts the result to this type.
   */
  public static NCellChampionshipEventIndividualFixtureHeaderBinding bind(@NonNull View view) {
    return (NCellChampionshipEventIndividualFixtureHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event_individual_fixture_header);
  }
}
