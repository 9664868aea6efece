/*
 * Binds the n_cell_general_load_more layout, which exposes no child views, so the binding serves
 * only to inflate the layout or attach to its root. The inflate overloads and bind hand this
 * layout id and the default component to the data binding library.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_load_more layout.
 */
public abstract class NCellGeneralLoadMoreBinding extends ViewDataBinding {
  /**
   * Only the shared binding state is set up here; there are no view fields to assign.
   */
  protected NCellGeneralLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NCellGeneralLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralLoadMoreBinding>inflateInternal(inflater, R.layout.n_cell_general_load_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellGeneralLoadMoreBinding bind(@NonNull View view) {
    return (NCellGeneralLoadMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_load_more);
  }
}
