/*
 * Exposes the two views of the n_cell_general_section layout, a FrameLayout and a TextView, as
 * final fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Both paths go through ViewDataBinding and DataBindingUtil, which
 * return the binding registered for this layout id; callers then read cell and nameTextView
 * directly.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_section layout.
 */
public abstract class NCellGeneralSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cell;

  @NonNull
  public final TextView nameTextView;

  /**
   * Views arrive already resolved by the subclass from its id map, so each field is set exactly
   * once here and never reassigned.
   */
  protected NCellGeneralSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cell,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell = cell;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellGeneralSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // params and the view is not added to it.
    return ViewDataBinding.<NCellGeneralSectionBinding>inflateInternal(inflater, R.layout.n_cell_general_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root carries no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralSectionBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from n_cell_general_section; another layout's view
    // would not yield this binding type.
    return (NCellGeneralSectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_section);
  }
}
