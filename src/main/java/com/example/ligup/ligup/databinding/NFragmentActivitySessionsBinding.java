/*
 * Gives typed access to the session list screen's views: a RecyclerView, a no-data label, a
 * progress bar and a reload button. It also holds one bindable variable, viewModel, an
 * ActivitySessionsViewModel. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, so every path
 * ends in inflateInternal or bind with n_fragment_activity_sessions. The subclass implements
 * setViewModel and decides what a new model updates.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.ActivitySessionsViewModel;

public abstract class NFragmentActivitySessionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Bindable marks viewModel as an observable property; it is null until setViewModel or
   * setVariable supplies one.
   */
  @Bindable
  protected ActivitySessionsViewModel mViewModel;

  /**
   * The subclass passes the located views here, and the final fields keep them fixed for the
   * binding's lifetime.
   */
  protected NFragmentActivitySessionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, TextView noDataTextView,
      ProgressBar progressBar, Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * Abstract, so the concrete binding decides which views react to a new model.
   */
  public abstract void setViewModel(@Nullable ActivitySessionsViewModel viewModel);

  @Nullable
  public ActivitySessionsViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static NFragmentActivitySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated screen is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NFragmentActivitySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NFragmentActivitySessionsBinding>inflateInternal(inflater, R.layout.n_fragment_activity_sessions, root, attachToRoot, component);
  }

  @NonNull
  public static NFragmentActivitySessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NFragmentActivitySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view.
    return ViewDataBinding.<NFragmentActivitySessionsBinding>inflateInternal(inflater, R.layout.n_fragment_activity_sessions, null, false, component);
  }

  public static NFragmentActivitySessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NFragmentActivitySessionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from n_fragment_activity_sessions.
    return (NFragmentActivitySessionsBinding)bind(component, view, R.layout.n_fragment_activity_sessions);
  }
}
