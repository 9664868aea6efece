/*
 * Exposes a facility price option cell's label and radio-button image as public final fields. It
 * builds the binding from the n_cell_complex_rest_facility_price layout, either by inflating
 * through inflateInternal with the default DataBindingComponent or by binding an existing view.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_complex_rest_facility_price layout.
 */
public abstract class NCellComplexRestFacilityPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final ImageView radioButtonImageView;

  /**
   * The label comes before the image because parameters follow alphabetical field order, the
   * reverse of their layout slots.
   */
  protected NCellComplexRestFacilityPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionTextView,
      ImageView radioButtonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionTextView = optionTextView;
    this.radioButtonImageView = radioButtonImageView;
  }

  @NonNull
  public static NCellComplexRestFacilityPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellComplexRestFacilityPriceBinding>inflateInternal(inflater, R.layout.n_cell_complex_rest_facility_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellComplexRestFacilityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  public static NCellComplexRestFacilityPriceBinding bind(@NonNull View view) {
    // Expects a view from this layout and casts the result to this binding type.
    return (NCellComplexRestFacilityPriceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_complex_rest_facility_price);
  }
}
