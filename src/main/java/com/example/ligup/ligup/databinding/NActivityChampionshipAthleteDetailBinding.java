/*
 * Defines the abstract binding for the championship athlete-detail layout. It exposes eleven
 * widgets as public final fields, which screen code reads and fills directly. These include a
 * scroll view and three LinearLayout sections for content, along with a progress bar, a no-data
 * text and a reload button for loading states. No bindable variable is declared. Instances come
 * from inflate, which creates the tree from the layout, or from bind, which wraps a tree already
 * inflated. Both return the concrete subclass that fills the fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_championship_athlete_detail layout.
 */
public abstract class NActivityChampionshipAthleteDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout athletePersonalDataView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundSport;

  @NonNull
  public final LinearLayout historyDataView;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final LinearLayout resultDataView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameters are in alphabetical field order. The subclass passes each view cast from its
   * slot, so this list and its slot picks must change together.
   */
  protected NActivityChampionshipAthleteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout athletePersonalDataView,
      ImageButton backButton,
      ImageView backgroundSport,
      LinearLayout historyDataView,
      ScrollView mainView,
      TextView nameTextView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      LinearLayout resultDataView,
      TextView titleTextView) {
    // Sets up the base binding with the root view and the number of observed fields before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.athletePersonalDataView = athletePersonalDataView;
    this.backButton = backButton;
    this.backgroundSport = backgroundSport;
    this.historyDataView = historyDataView;
    this.mainView = mainView;
    this.nameTextView = nameTextView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.resultDataView = resultDataView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NActivityChampionshipAthleteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the concrete binding. With attachToRoot false, root only provides
    // layout params and the view is not added.
    return ViewDataBinding.<NActivityChampionshipAthleteDetailBinding>inflateInternal(inflater, R.layout.n_activity_championship_athlete_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipAthleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place the returned root view.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipAthleteDetailBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout. The looked-up binding is cast
    // to this type.
    return (NActivityChampionshipAthleteDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_athlete_detail);
  }
}
