/*
 * Exposes the icon ImageView and name TextView of the module cell, plus the static factories that
 * return the concrete binding. The factories either inflate this layout or bind a view that
 * already exists, and every path uses the default binding component.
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
 * Binding for the n_cell_activity_module layout.
 */
public abstract class NCellActivityModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * _localFieldCount is forwarded unchanged; the subclass passes 0 because it observes no fields.
   */
  protected NCellActivityModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellActivityModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id tells the library which binding class to build for the inflated tree.
    return ViewDataBinding.<NCellActivityModuleBinding>inflateInternal(inflater, R.layout.n_cell_activity_module, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  public static NCellActivityModuleBinding bind(@NonNull View view) {
    // The explicit layout id selects this binding type, and the cast narrows the base type that
    // bind returns.
    return (NCellActivityModuleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_module);
  }
}
