/*
 * Exposes a rent time tag cell's inner LinearLayout, named background, and its option label as
 * public final fields. It creates the binding from the n_cell_complex_rent_time_tag layout, either
 * by inflating it or by binding an existing view.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_complex_rent_time_tag layout.
 */
public abstract class NCellComplexRentTimeTagBinding extends ViewDataBinding {
  /**
   * An inner layout, distinct from the root view returned by getRoot.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView optionTextView;

  protected NCellComplexRentTimeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background,
      TextView optionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.optionTextView = optionTextView;
  }

  @NonNull
  public static NCellComplexRentTimeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellComplexRentTimeTagBinding>inflateInternal(inflater, R.layout.n_cell_complex_rent_time_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellComplexRentTimeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static NCellComplexRentTimeTagBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent and casts the result to this type.
    return (NCellComplexRentTimeTagBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_complex_rent_time_tag);
  }
}
