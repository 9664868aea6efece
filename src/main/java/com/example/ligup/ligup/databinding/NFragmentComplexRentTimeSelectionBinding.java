/*
 * Exposes the eleven id-bearing views of the n_fragment_complex_rent_time_selection layout and a
 * ComplexRentTimeSelectionViewModel. The layout has two loading areas. One is a time range spinner
 * with its progress bar, empty text and reload button, and the other is a grid with its own
 * progress bar, empty text and reload button. Calling setViewModel on an instance from inflate or
 * bind lets the implementation install the model's adapter on gridView.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentTimeSelectionViewModel;

/**
 * Binding for the n_fragment_complex_rent_time_selection layout.
 */
public abstract class NFragmentComplexRentTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dateTextView;

  /**
   * The only view driven by the view model; it receives getAdapter() on each rebind.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noDataTimeTextView;

  @NonNull
  public final ProgressBar rangesProgressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button reloadTimeButton;

  @NonNull
  public final ProgressBar tagsProgressBar;

  @NonNull
  public final Spinner timeRangeSpinner;

  @NonNull
  public final LinearLayout timeRangeView;

  /**
   * A null value means gridView's adapter is cleared on the next rebind.
   */
  @Bindable
  protected ComplexRentTimeSelectionViewModel mViewModel;

  /**
   * Each view is stored once. The subclass supplies them cast from slots in this parameter order.
   */
  protected NFragmentComplexRentTimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton,
      TextView dateTextView,
      RecyclerView gridView,
      TextView noDataTextView,
      TextView noDataTimeTextView,
      ProgressBar rangesProgressBar,
      Button reloadButton,
      Button reloadTimeButton,
      ProgressBar tagsProgressBar,
      Spinner timeRangeSpinner,
      LinearLayout timeRangeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.dateTextView = dateTextView;
    this.gridView = gridView;
    this.noDataTextView = noDataTextView;
    this.noDataTimeTextView = noDataTimeTextView;
    this.rangesProgressBar = rangesProgressBar;
    this.reloadButton = reloadButton;
    this.reloadTimeButton = reloadTimeButton;
    this.tagsProgressBar = tagsProgressBar;
    this.timeRangeSpinner = timeRangeSpinner;
    this.timeRangeView = timeRangeView;
  }

  /**
   * Implementations store the model, notify under its property id and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ComplexRentTimeSelectionViewModel viewModel);

  @Nullable
  public ComplexRentTimeSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentComplexRentTimeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component.
    return ViewDataBinding.<NFragmentComplexRentTimeSelectionBinding>inflateInternal(inflater, R.layout.n_fragment_complex_rent_time_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentComplexRentTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static NFragmentComplexRentTimeSelectionBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, and the result is cast to this type.
    return (NFragmentComplexRentTimeSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_complex_rent_time_selection);
  }
}
