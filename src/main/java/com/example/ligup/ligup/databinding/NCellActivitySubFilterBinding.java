/*
 * Exposes the counter and name text views of the sub-filter cell, along with factories that
 * inflate this layout or bind an existing view using the default binding component. The concrete
 * subclass provides both views once through the protected constructor.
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
 * Binding for the n_cell_activity_sub_filter layout.
 */
public abstract class NCellActivitySubFilterBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, like nameTextView.
   */
  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The counter comes before the name (alphabetical order), which the subclass must respect when
   * it casts its slots.
   */
  protected NCellActivitySubFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterTextView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterTextView = counterTextView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellActivitySubFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal is given this layout's id, so it returns the sub-filter binding.
    return ViewDataBinding.<NCellActivitySubFilterBinding>inflateInternal(inflater, R.layout.n_cell_activity_sub_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivitySubFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  public static NCellActivitySubFilterBinding bind(@NonNull View view) {
    // Narrows the general binding that bind returns to this type.
    return (NCellActivitySubFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_sub_filter);
  }
}
