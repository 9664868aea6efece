/*
 * Exposes the eight views of a match schedule cell as public final fields: a date label, a time
 * label, and a photo, name and score view for each of the home and foreign sides. It also offers
 * static ways to create such a binding. Both inflate overloads end in inflateInternal with the
 * n_cell_championship_event_team_schedule layout and the default DataBindingComponent, while bind
 * attaches to a view already inflated from that layout. Subclasses fill the fields once through
 * the protected constructor.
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
 * Binding for the n_cell_championship_event_team_schedule layout.
 */
public abstract class NCellChampionshipEventTeamScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView foreignNameTextView;

  @NonNull
  public final ImageView foreignPhotoImageView;

  @NonNull
  public final TextView foreignScoreTextView;

  @NonNull
  public final TextView homeNameTextView;

  @NonNull
  public final ImageView homePhotoImageView;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Arguments arrive in alphabetical field order, not layout order. A subclass must pass each view
   * in this exact position, or a view of the same type lands in the wrong field; the home and
   * foreign score labels are one example.
   */
  protected NCellChampionshipEventTeamScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView,
      TextView foreignNameTextView,
      ImageView foreignPhotoImageView,
      TextView foreignScoreTextView,
      TextView homeNameTextView,
      ImageView homePhotoImageView,
      TextView homeScoreTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.foreignNameTextView = foreignNameTextView;
    this.foreignPhotoImageView = foreignPhotoImageView;
    this.foreignScoreTextView = foreignScoreTextView;
    this.homeNameTextView = homeNameTextView;
    this.homePhotoImageView = homePhotoImageView;
    this.homeScoreTextView = homeScoreTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static NCellChampionshipEventTeamScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipEventTeamScheduleBinding>inflateInternal(inflater, R.layout.n_cell_championship_event_team_schedule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipEventTeamScheduleBinding bind(@NonNull View view) {
    return (NCellChampionshipEventTeamScheduleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event_team_schedule);
  }
}
