/*
 * Typed access to the filter layout: a close button, a search button and a list, plus a bindable
 * GeneralFilterViewModel. Callers get an instance from inflate or bind, which go through
 * ViewDataBinding with the default binding component. The subclass implements setViewModel and
 * pushes the view model's adapter into listView.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.components.filters.detail.GeneralFilterViewModel;

/**
 * Binding for the n_fragment_general_filter layout.
 */
public abstract class NFragmentGeneralFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button searchButton;

  /**
   * Stays null until the subclass's setViewModel stores a value, which getViewModel then returns.
   */
  @Bindable
  protected GeneralFilterViewModel mViewModel;

  protected NFragmentGeneralFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton,
      RecyclerView listView,
      Button searchButton) {
    // _localFieldCount sets how many observable fields the parent tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.listView = listView;
    this.searchButton = searchButton;
  }

  public abstract void setViewModel(@Nullable GeneralFilterViewModel viewModel);

  @Nullable
  public GeneralFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentGeneralFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the view tree for n_fragment_general_filter and its binding in one step; attachToRoot
    // decides whether the new view is also added to root.
    return ViewDataBinding.<NFragmentGeneralFilterBinding>inflateInternal(inflater, R.layout.n_fragment_general_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralFilterBinding bind(@NonNull View view) {
    // Works only on a view inflated from the filter layout, as the cast and layout id both assume.
    return (NFragmentGeneralFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_filter);
  }
}
