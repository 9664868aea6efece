/*
 * Exposes the eleven id-bearing views of the n_fragment_complex_rent_complex_facilities_selection
 * layout and a ComplexRentComplexFacilityPriceViewModel. The screen has two data areas, and each
 * has its own RecyclerView, progress bar, empty-text view and reload button. Once setViewModel is
 * called on an instance from inflate or bind, the view model supplies the adapters for both lists.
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
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentComplexFacilityPriceViewModel;

/**
 * Binding for the n_fragment_complex_rent_complex_facilities_selection layout.
 */
public abstract class NFragmentComplexRentComplexFacilitiesSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar facilityProgressBar;

  /**
   * Receives the view model's getAdapter() when bound.
   */
  @NonNull
  public final RecyclerView gridView;

  /**
   * Receives the view model's getAdapterPrices() when bound, which is separate from gridView's
   * adapter.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataPriceTextView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final LinearLayout priceMainView;

  @NonNull
  public final ProgressBar priceProgressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button reloadPriceButton;

  @NonNull
  public final TextView timeTextView;

  /**
   * May be null, in which case binding removes both list adapters.
   */
  @Bindable
  protected ComplexRentComplexFacilityPriceViewModel mViewModel;

  /**
   * The subclass passes views pulled from fixed slots in this parameter order, which differs from
   * slot order, so each cast position matters.
   */
  protected NFragmentComplexRentComplexFacilitiesSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton,
      ProgressBar facilityProgressBar,
      RecyclerView gridView,
      RecyclerView listView,
      TextView noDataPriceTextView,
      TextView noDataTextView,
      LinearLayout priceMainView,
      ProgressBar priceProgressBar,
      Button reloadButton,
      Button reloadPriceButton,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.facilityProgressBar = facilityProgressBar;
    this.gridView = gridView;
    this.listView = listView;
    this.noDataPriceTextView = noDataPriceTextView;
    this.noDataTextView = noDataTextView;
    this.priceMainView = priceMainView;
    this.priceProgressBar = priceProgressBar;
    this.reloadButton = reloadButton;
    this.reloadPriceButton = reloadPriceButton;
    this.timeTextView = timeTextView;
  }

  /**
   * Implementations store the model and schedule a rebind that refreshes both list adapters.
   */
  public abstract void setViewModel(@Nullable ComplexRentComplexFacilityPriceViewModel viewModel);

  @Nullable
  public ComplexRentComplexFacilityPriceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentComplexRentComplexFacilitiesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component and attaches it to root only if
    // requested.
    return ViewDataBinding.<NFragmentComplexRentComplexFacilitiesSelectionBinding>inflateInternal(inflater, R.layout.n_fragment_complex_rent_complex_facilities_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentComplexRentComplexFacilitiesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached to any parent.
    return inflate(inflater, null, false);
  }

  public static NFragmentComplexRentComplexFacilitiesSelectionBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout, and the result is cast to this type.
    return (NFragmentComplexRentComplexFacilitiesSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_complex_rent_complex_facilities_selection);
  }
}
