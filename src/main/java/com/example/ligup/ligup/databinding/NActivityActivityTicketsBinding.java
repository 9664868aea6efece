/*
 * Holds references to the six named views of the tickets screen and an optional view model, with
 * static factories that inflate R.layout.n_activity_activity_tickets or wrap a view already
 * inflated from it. The factories defer to ViewDataBinding, which creates the concrete subclass.
 * That subclass finds the views, passes them to the protected constructor and implements
 * setViewModel.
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
import com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets.ActivityTicketsViewModel;

public abstract class NActivityActivityTicketsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel returns it.
   */
  @Bindable
  protected ActivityTicketsViewModel mViewModel;

  /**
   * Copies each located view into its final field; the caller's argument order must match, since
   * the two Buttons or the two TextViews could be swapped without a compile error.
   */
  protected NActivityActivityTicketsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, RecyclerView listView, TextView noDataTextView,
      ProgressBar progress, Button reloadButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progress = progress;
    this.reloadButton = reloadButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(@Nullable ActivityTicketsViewModel viewModel);

  @Nullable
  public ActivityTicketsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NActivityActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, which then must not be null.
    return ViewDataBinding.<NActivityActivityTicketsBinding>inflateInternal(inflater, R.layout.n_activity_activity_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static NActivityActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NActivityActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<NActivityActivityTicketsBinding>inflateInternal(inflater, R.layout.n_activity_activity_tickets, null, false, component);
  }

  public static NActivityActivityTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NActivityActivityTicketsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the tickets layout, since the base bind resolves the binding from
    // the layout id and the result is cast to this type.
    return (NActivityActivityTicketsBinding)bind(component, view, R.layout.n_activity_activity_tickets);
  }
}
