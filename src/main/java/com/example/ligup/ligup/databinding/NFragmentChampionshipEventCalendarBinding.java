/*
 * Holds typed references to the views of the championship event calendar layout, plus the calendar
 * view model bound to that layout. The static inflate and bind methods pass layout inflation, or
 * an existing view, to the data binding library, which returns the concrete subclass. That
 * subclass fills the view fields through the constructor and implements setViewModel. Callers
 * reach views through the public final fields and push the model in through setViewModel, after
 * which getViewModel returns it.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.ChampionshipEventCalendarViewModel;

/**
 * Binding for the n_fragment_championship_event_calendar layout.
 */
public abstract class NFragmentChampionshipEventCalendarBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a reference stays tied to the
   * view tree this binding was built from. Inflating again yields a new binding with new views.
   */
  @NonNull
  public final ProgressBar dateProgressBar;

  @NonNull
  public final Spinner journeysSpinner;

  @NonNull
  public final LinearLayout lateralScrollLinearLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataDateTextView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button reloadDateButton;

  /**
   * Stays null until setViewModel is called on the concrete subclass. It is marked bindable so the
   * setter's property-change notification refers to it.
   */
  @Bindable
  protected ChampionshipEventCalendarViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the calendar
   * subclass passes zero. The view arguments are matched by position, not by type, so callers must
   * keep this order.
   */
  protected NFragmentChampionshipEventCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar dateProgressBar,
      Spinner journeysSpinner,
      LinearLayout lateralScrollLinearLayout,
      RecyclerView listView,
      TextView noDataDateTextView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      Button reloadDateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateProgressBar = dateProgressBar;
    this.journeysSpinner = journeysSpinner;
    this.lateralScrollLinearLayout = lateralScrollLinearLayout;
    this.listView = listView;
    this.noDataDateTextView = noDataDateTextView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.reloadDateButton = reloadDateButton;
  }

  public abstract void setViewModel(@Nullable ChampionshipEventCalendarViewModel viewModel);

  @Nullable
  public ChampionshipEventCalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Inflation uses the default binding component.
   */
  @NonNull
  public static NFragmentChampionshipEventCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NFragmentChampionshipEventCalendarBinding>inflateInternal(inflater, R.layout.n_fragment_championship_event_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentChampionshipEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  public static NFragmentChampionshipEventCalendarBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the cast assumes the library returns a
    // binding for this layout id.
    return (NFragmentChampionshipEventCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_championship_event_calendar);
  }
}
