/*
 * Exposes the two text views of the individual-schedule layout, a name and a disabled message,
 * along with the static entry points that make its binding. Both inflate overloads go through
 * inflateInternal with this layout id and the default component. bind attaches to a view that is
 * already inflated.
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
 * Binding for the n_cell_championship_event_individual_schedule layout.
 */
public abstract class NCellChampionshipEventIndividualScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView disabledMessageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The views are stored once and never reassigned. The expected order is disabledMessageView,
   * then nameTextView.
   */
  protected NCellChampionshipEventIndividualScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disabledMessageView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disabledMessageView = disabledMessageView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellChampionshipEventIndividualScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipEventIndividualScheduleBinding>inflateInternal(inflater, R.layout.n_cell_championship_event_individual_schedule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventIndividualScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipEventIndividualScheduleBinding bind(@NonNull View view) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (NCellChampionshipEventIndividualScheduleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event_individual_schedule);
  }
}
