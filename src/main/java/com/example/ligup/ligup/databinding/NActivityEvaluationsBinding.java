/*
 * Abstract binding for an evaluations list screen. It exposes an add button with its container, a
 * back button, a header, a RecyclerView, an empty-state text, a progress bar and a reload button,
 * plus a bindable ActivityEvaluationsViewModel. The subclass sets the fields through the
 * constructor and implements setViewModel. The static factories inflate n_activity_evaluations or
 * bind to an existing root with the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.evaluations.ActivityEvaluationsViewModel;

/**
 * Binding for the n_activity_evaluations layout.
 */
public abstract class NActivityEvaluationsBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout addButtonView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * The last model given to setViewModel, or null before one is set. getViewModel returns it, and
   * the subclass's binding pass reads its adapter.
   */
  @Bindable
  protected ActivityEvaluationsViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's slot array. _localFieldCount is the number
   * of watched observable fields.
   */
  protected NActivityEvaluationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton,
      LinearLayout addButtonView,
      Button backButton,
      LinearLayout headerView,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonView = addButtonView;
    this.backButton = backButton;
    this.headerView = headerView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * NActivityEvaluationsBindingImpl stores the model, raises its dirty bit, notifies id 4 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable ActivityEvaluationsViewModel viewModel);

  @Nullable
  public ActivityEvaluationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityEvaluationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false inflates without adding the view to root; root may still supply layout
    // parameters.
    return ViewDataBinding.<NActivityEvaluationsBinding>inflateInternal(inflater, R.layout.n_activity_evaluations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityEvaluationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets an unattached root and must insert it into a hierarchy.
    return inflate(inflater, null, false);
  }

  public static NActivityEvaluationsBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an n_activity_evaluations layout.
    return (NActivityEvaluationsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_evaluations);
  }
}
