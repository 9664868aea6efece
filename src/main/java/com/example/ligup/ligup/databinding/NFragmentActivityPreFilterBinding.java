/*
 * Declares the binding type for the n_fragment_activity_pre_filter layout: public final references
 * to its list, empty-state text, progress bar and reload button, plus a bindable
 * ActivityPreFilterViewModel. The static inflate and bind methods go through ViewDataBinding with
 * the default component and return the concrete subclass. That subclass supplies setViewModel,
 * while getViewModel simply reads the stored field.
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
import com.example.ligup.ligup.viewModels.modules.subFilter.ActivityPreFilterViewModel;

/**
 * Binding for the n_fragment_activity_pre_filter layout.
 */
public abstract class NFragmentActivityPreFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Written only by the subclass's setViewModel; null before the first call.
   */
  @Bindable
  protected ActivityPreFilterViewModel mViewModel;

  /**
   * Argument order is fixed; the subclass must pass views in exactly this sequence, since two
   * same-typed views swapped would not be caught.
   */
  protected NFragmentActivityPreFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  public abstract void setViewModel(@Nullable ActivityPreFilterViewModel viewModel);

  @Nullable
  public ActivityPreFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentActivityPreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters and the inflated view is
    // left detached.
    return ViewDataBinding.<NFragmentActivityPreFilterBinding>inflateInternal(inflater, R.layout.n_fragment_activity_pre_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentActivityPreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  public static NFragmentActivityPreFilterBinding bind(@NonNull View view) {
    // The view must come from n_fragment_activity_pre_filter for this cast and lookup to succeed.
    return (NFragmentActivityPreFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_activity_pre_filter);
  }
}
