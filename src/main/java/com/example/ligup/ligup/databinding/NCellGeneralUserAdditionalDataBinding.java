/*
 * Exposes the left and right TextViews of the n_cell_general_user_additional_data layout as final
 * fields and provides static factories that inflate the layout or bind an existing view from it.
 * Both routes go through ViewDataBinding and DataBindingUtil with the default component; callers
 * then write text to the two views themselves.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_user_additional_data layout.
 */
public abstract class NCellGeneralUserAdditionalDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView rightTextView;

  /**
   * The two TextViews are passed in by the subclass after it has resolved them by id; each field
   * is assigned once.
   */
  protected NCellGeneralUserAdditionalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftTextView,
      TextView rightTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
  }

  @NonNull
  public static NCellGeneralUserAdditionalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated view
    // is added to it.
    return ViewDataBinding.<NCellGeneralUserAdditionalDataBinding>inflateInternal(inflater, R.layout.n_cell_general_user_additional_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralUserAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no parent layout params until added.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralUserAdditionalDataBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from n_cell_general_user_additional_data.
    return (NCellGeneralUserAdditionalDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_user_additional_data);
  }
}
