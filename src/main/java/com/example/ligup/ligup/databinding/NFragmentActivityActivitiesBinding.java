/*
 * Holds the views of the n_fragment_activity_activities layout, namely a RecyclerView, progress
 * bar, empty-state text, reload button, filter container and filter background button, plus one
 * bindable ActivitiesViewModel. The model is supplied through the abstract setViewModel; the
 * concrete binding stores it and, on rebind, puts the model's adapter on listView. The static
 * inflate and bind methods create the binding from the layout or from an existing view, both
 * through ViewDataBinding with the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.ActivitiesViewModel;

/**
 * Binding for the n_fragment_activity_activities layout.
 */
public abstract class NFragmentActivityActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final Button filterBackgroundButton;

  @NonNull
  public final FrameLayout filterFragment;

  /**
   * The only view the binding writes to: its adapter is set from the view model on each rebind.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Written only through setViewModel; null until a model is set and may be set back to null.
   */
  @Bindable
  protected ActivitiesViewModel mViewModel;

  /**
   * Parameters follow field-name order, not the layout's slot order; the subclass reorders its
   * array to match.
   */
  protected NFragmentActivityActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button filterBackgroundButton,
      FrameLayout filterFragment,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBackgroundButton = filterBackgroundButton;
    this.filterFragment = filterFragment;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * The implementation stores the model, flags it dirty, notifies listeners and requests a rebind;
   * a null model leaves listView with no adapter after that rebind.
   */
  public abstract void setViewModel(@Nullable ActivitiesViewModel viewModel);

  @Nullable
  public ActivitiesViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static NFragmentActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the view is added
    // to it.
    return ViewDataBinding.<NFragmentActivityActivitiesBinding>inflateInternal(inflater, R.layout.n_fragment_activity_activities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until added.
    return inflate(inflater, null, false);
  }

  public static NFragmentActivityActivitiesBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from n_fragment_activity_activities.
    return (NFragmentActivityActivitiesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_activity_activities);
  }
}
