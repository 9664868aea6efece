/*
 * Provides typed handles to the image view and title text view of the n_cell_general_lateral_menu
 * layout. The inflate overloads and bind delegate to the data binding library with the default
 * component. The concrete subclass assigns both final fields during construction.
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
 * Binding for the n_cell_general_lateral_menu layout.
 */
public abstract class NCellGeneralLateralMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is passed on unchanged. The subclass passes zero because the layout observes
   * nothing.
   */
  protected NCellGeneralLateralMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellGeneralLateralMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<NCellGeneralLateralMenuBinding>inflateInternal(inflater, R.layout.n_cell_general_lateral_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralLateralMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellGeneralLateralMenuBinding bind(@NonNull View view) {
    return (NCellGeneralLateralMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_lateral_menu);
  }
}
