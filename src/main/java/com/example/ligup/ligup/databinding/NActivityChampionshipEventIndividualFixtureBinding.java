/*
 * Gives typed references to the views of the individual fixture layout: a header with title, date
 * and time, a RecyclerView list, and progress, no-data and reload views. It also holds the one
 * layout variable, a ChampionshipEventIndividualFixtureViewModel. A subclass locates the views,
 * passes them through the protected constructor, and implements setViewModel so that the bindings
 * refresh when the view model changes. inflate and bind delegate to ViewDataBinding with the
 * default binding component. The protected mViewModel field is shared state: the subclass writes
 * it and getViewModel reads it.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.individual.ChampionshipEventIndividualFixtureViewModel;

/**
 * Binding for the n_activity_championship_event_individual_fixture layout.
 */
public abstract class NActivityChampionshipEventIndividualFixtureBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView dateTextView;

  /**
   * The subclass sets this list's adapter from the view model whenever the bindings run.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The reload button, progress bar and no-data text are only exposed here. Their visibility and
   * click handling are left to the caller.
   */
  @NonNull
  public final Button reloadButton;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the last value passed to setViewModel. It is null until one is set and after null is
   * passed.
   */
  @Bindable
  protected ChampionshipEventIndividualFixtureViewModel mViewModel;

  /**
   * The views arrive in name order, and the subclass must supply the matching slot for each
   * position.
   */
  protected NActivityChampionshipEventIndividualFixtureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      TextView dateTextView,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      TextView timeTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dateTextView = dateTextView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind so the list adapter
   * follows the new view model.
   */
  public abstract void setViewModel(@Nullable ChampionshipEventIndividualFixtureViewModel viewModel);

  @Nullable
  public ChampionshipEventIndividualFixtureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityChampionshipEventIndividualFixtureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the individual fixture layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<NActivityChampionshipEventIndividualFixtureBinding>inflateInternal(inflater, R.layout.n_activity_championship_event_individual_fixture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipEventIndividualFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipEventIndividualFixtureBinding bind(@NonNull View view) {
    // The cast requires a view inflated from n_activity_championship_event_individual_fixture.
    return (NActivityChampionshipEventIndividualFixtureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_event_individual_fixture);
  }
}
