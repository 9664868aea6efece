/*
 * Exposes the single keyTextView of the n_cell_activity_information_session layout. Its static
 * methods either inflate that layout through inflateInternal with the default binding component,
 * or wrap a view already inflated from it. A subclass supplies the TextView through the protected
 * constructor.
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
 * Binding for the n_cell_activity_information_session layout.
 */
public abstract class NCellActivityInformationSessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView keyTextView;

  /**
   * Holds only the key view; the local field count goes straight to the base class.
   */
  protected NCellActivityInformationSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyTextView = keyTextView;
  }

  @NonNull
  public static NCellActivityInformationSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the result is never attached, whatever attachToRoot says.
    return ViewDataBinding.<NCellActivityInformationSessionBinding>inflateInternal(inflater, R.layout.n_cell_activity_information_session, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityInformationSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets a detached view and must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  public static NCellActivityInformationSessionBinding bind(@NonNull View view) {
    // The layout id is used to pick the binding for the view, and the cast assumes it picked this
    // one.
    return (NCellActivityInformationSessionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_information_session);
  }
}
