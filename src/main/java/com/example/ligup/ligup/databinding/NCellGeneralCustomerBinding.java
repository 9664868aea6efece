/*
 * Wraps the n_cell_general_customer layout, giving direct references to its icon image view and
 * name text view. Instances come only from the inflate overloads or bind, which pass this layout
 * id and the default component to the data binding library.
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
 * Binding for the n_cell_general_customer layout.
 */
public abstract class NCellGeneralCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Both view references are stored once here and stay fixed for the life of the binding.
   */
  protected NCellGeneralCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellGeneralCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCustomerBinding>inflateInternal(inflater, R.layout.n_cell_general_customer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCustomerBinding bind(@NonNull View view) {
    // The cast relies on view being the root of a tree inflated from this layout.
    return (NCellGeneralCustomerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_customer);
  }
}
