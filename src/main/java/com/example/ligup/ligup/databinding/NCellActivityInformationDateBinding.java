/*
 * Exposes the key and value TextViews of the n_cell_activity_information_date layout. Its static
 * factories return a binding, either by inflating the layout or by wrapping an existing view of
 * it. Both inflate overloads go through inflateInternal with the default binding component, and a
 * subclass fills the two final fields through the protected constructor.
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
 * Binding for the n_cell_activity_information_date layout.
 */
public abstract class NCellActivityInformationDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Stores the two views the subclass found and passes the local field count to the base class.
   */
  protected NCellActivityInformationDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keyTextView,
      TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyTextView = keyTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static NCellActivityInformationDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellActivityInformationDateBinding>inflateInternal(inflater, R.layout.n_cell_activity_information_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityInformationDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static NCellActivityInformationDateBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout, since the layout id picks the binding and
    // the result is cast to this type.
    return (NCellActivityInformationDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_information_date);
  }
}
