/*
 * Binding type for the create-user header cell layout, which exposes no views and holds no
 * variables. It only lets callers inflate R.layout.n_cell_general_create_user_header, or bind an
 * existing view of it, through DataBindingUtil's default component. The protected constructor
 * forwards everything to ViewDataBinding.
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
 * Binding for the n_cell_general_create_user_header layout.
 */
public abstract class NCellGeneralCreateUserHeaderBinding extends ViewDataBinding {
  protected NCellGeneralCreateUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NCellGeneralCreateUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCreateUserHeaderBinding>inflateInternal(inflater, R.layout.n_cell_general_create_user_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCreateUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view where
    // it is needed.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCreateUserHeaderBinding bind(@NonNull View view) {
    return (NCellGeneralCreateUserHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_create_user_header);
  }
}
