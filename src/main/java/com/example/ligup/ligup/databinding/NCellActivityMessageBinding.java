/*
 * Exposes the root LinearLayout and the date and description TextViews of the
 * n_cell_activity_message layout. Static methods obtain a binding either by inflating the layout
 * through inflateInternal with the default binding component, or by wrapping an existing view of
 * that layout. The subclass finds the views and passes them in through the protected constructor.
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
 * Binding for the n_cell_activity_message layout.
 */
public abstract class NCellActivityMessageBinding extends ViewDataBinding {
  /**
   * The root view of the layout, filled from slot 0 by the subclass, so it is the same view
   * inflate returns as the root.
   */
  @NonNull
  public final LinearLayout cellView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Fields are stored as given; the parameter order is by name, which here also matches slot
   * order.
   */
  protected NCellActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellView,
      TextView dateTextView,
      TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellView = cellView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static NCellActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the row to root during inflation only when root is not null.
    return ViewDataBinding.<NCellActivityMessageBinding>inflateInternal(inflater, R.layout.n_cell_activity_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built without a parent, so its layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  public static NCellActivityMessageBinding bind(@NonNull View view) {
    // Needs a view from this layout, since the layout id decides the binding built and the result
    // is cast.
    return (NCellActivityMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_message);
  }
}
