/*
 * Holds typed references to every view of the session detail screen and an optional view model.
 * Static factories either inflate R.layout.n_activity_activity_session_detail or attach to a view
 * already inflated from it. They hand the layout id to ViewDataBinding, which builds a concrete
 * subclass that finds the views and passes them to the protected constructor. That constructor
 * only copies them into final fields. The subclass writes the view model through the abstract
 * setViewModel, and getViewModel reads it back, so callers usually inflate first, then set the
 * view model, which the subclass applies on its next binding pass.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.ActivitySessionDetailViewModel;

public abstract class NActivityActivitySessionDetailBinding extends ViewDataBinding {
  /**
   * Each public field points at the view with the same id in the layout; the fields are final and
   * set once, so they stay valid for the life of this binding object.
   */
  @NonNull
  public final TextView activityNameTextView;

  @NonNull
  public final TextView activitySessionDateTextView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RelativeLayout addButtonView;

  @NonNull
  public final TextView assistanceTextView;

  @NonNull
  public final RelativeLayout attendanceView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final LinearLayout finishedSessionView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final LinearLayout noTimeForAttendancesView;

  @NonNull
  public final LinearLayout onNoTimeSessionView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final Button qrButton;

  @NonNull
  public final RelativeLayout qrButtonView;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button saveAttendancesButton;

  @NonNull
  public final ConstraintLayout selectionAttendanceTitleTextView;

  @NonNull
  public final LinearLayout sessionStartedView;

  @NonNull
  public final LinearLayout sessionView;

  @NonNull
  public final Button startSessionButton;

  @NonNull
  public final LinearLayout startSessionView;

  @NonNull
  public final TextView startTimeTextView;

  @Bindable
  protected ActivitySessionDetailViewModel mViewModel;

  /**
   * Receives the views already located in the inflated hierarchy and stores each in the field of
   * the same name. The argument order must match what the subclass passes, because several
   * parameters share a type and a swap would still compile. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected NActivityActivitySessionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityNameTextView, TextView activitySessionDateTextView,
      Button addButton, RelativeLayout addButtonView, TextView assistanceTextView,
      RelativeLayout attendanceView, Button backButton, TextView durationTextView,
      LinearLayout finishedSessionView, RecyclerView listView, TextView noDataTextView,
      LinearLayout noTimeForAttendancesView, LinearLayout onNoTimeSessionView,
      RelativeLayout progressBar, Button qrButton, RelativeLayout qrButtonView,
      Button reloadButton, Button saveAttendancesButton,
      ConstraintLayout selectionAttendanceTitleTextView, LinearLayout sessionStartedView,
      LinearLayout sessionView, Button startSessionButton, LinearLayout startSessionView,
      TextView startTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNameTextView = activityNameTextView;
    this.activitySessionDateTextView = activitySessionDateTextView;
    this.addButton = addButton;
    this.addButtonView = addButtonView;
    this.assistanceTextView = assistanceTextView;
    this.attendanceView = attendanceView;
    this.backButton = backButton;
    this.durationTextView = durationTextView;
    this.finishedSessionView = finishedSessionView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.noTimeForAttendancesView = noTimeForAttendancesView;
    this.onNoTimeSessionView = onNoTimeSessionView;
    this.progressBar = progressBar;
    this.qrButton = qrButton;
    this.qrButtonView = qrButtonView;
    this.reloadButton = reloadButton;
    this.saveAttendancesButton = saveAttendancesButton;
    this.selectionAttendanceTitleTextView = selectionAttendanceTitleTextView;
    this.sessionStartedView = sessionStartedView;
    this.sessionView = sessionView;
    this.startSessionButton = startSessionButton;
    this.startSessionView = startSessionView;
    this.startTimeTextView = startTimeTextView;
  }

  /**
   * The subclass stores the value in mViewModel, marks it dirty and schedules a rebind; null is
   * accepted and leads to a null adapter being bound.
   */
  public abstract void setViewModel(@Nullable ActivitySessionDetailViewModel viewModel);

  @Nullable
  public ActivitySessionDetailViewModel getViewModel() {
    // Returns null before the first setViewModel call or after null was set.
    return mViewModel;
  }

  @NonNull
  public static NActivityActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component; when attachToRoot is true the inflated view is
    // added to root, which must then not be null, as LayoutInflater requires.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NActivityActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<NActivityActivitySessionDetailBinding>inflateInternal(inflater, R.layout.n_activity_activity_session_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NActivityActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NActivityActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and without
    // parent layout params, so the caller must add it, for example through setContentView.
    return ViewDataBinding.<NActivityActivitySessionDetailBinding>inflateInternal(inflater, R.layout.n_activity_activity_session_detail, null, false, component);
  }

  public static NActivityActivitySessionDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NActivityActivitySessionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from the layout id, so the cast holds only when view is
    // the root of this same layout.
    return (NActivityActivitySessionDetailBinding)bind(component, view, R.layout.n_activity_activity_session_detail);
  }
}
