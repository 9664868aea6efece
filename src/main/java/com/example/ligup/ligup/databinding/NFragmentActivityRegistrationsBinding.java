/*
 * Declares the binding type for the n_fragment_activity_registrations layout: final references to
 * an add button and its RelativeLayout container, the list, the empty-state text, a progress bar
 * and a reload button, plus a bindable ActivityRegistrationsViewModel. The static inflate and bind
 * methods resolve the layout through ViewDataBinding with the default component and return the
 * concrete subclass, which must implement setViewModel.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.ActivityRegistrationsViewModel;

/**
 * Binding for the n_fragment_activity_registrations layout.
 */
public abstract class NFragmentActivityRegistrationsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor.
   */
  @NonNull
  public final Button addButton;

  /**
   * A RelativeLayout here; the subclass's cast must agree or construction throws.
   */
  @NonNull
  public final RelativeLayout addButtonView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected ActivityRegistrationsViewModel mViewModel;

  /**
   * Views must be passed in this order; addButton and reloadButton share a type, so a swap would
   * go unnoticed at compile time.
   */
  protected NFragmentActivityRegistrationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton,
      RelativeLayout addButtonView,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonView = addButtonView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  public abstract void setViewModel(@Nullable ActivityRegistrationsViewModel viewModel);

  @Nullable
  public ActivityRegistrationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentActivityRegistrationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<NFragmentActivityRegistrationsBinding>inflateInternal(inflater, R.layout.n_fragment_activity_registrations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentActivityRegistrationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  public static NFragmentActivityRegistrationsBinding bind(@NonNull View view) {
    // The view must have been inflated from n_fragment_activity_registrations for the cast to
    // hold.
    return (NFragmentActivityRegistrationsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_activity_registrations);
  }
}
