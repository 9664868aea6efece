/*
 * Binding type for the create-user message cell layout; it exposes no views or variables. Callers
 * use it to inflate R.layout.n_cell_general_create_user_message, or to bind a view of it, with
 * DataBindingUtil's default component. All state lives in ViewDataBinding, which the protected
 * constructor calls.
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
 * Binding for the n_cell_general_create_user_message layout.
 */
public abstract class NCellGeneralCreateUserMessageBinding extends ViewDataBinding {
  protected NCellGeneralCreateUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NCellGeneralCreateUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCreateUserMessageBinding>inflateInternal(inflater, R.layout.n_cell_general_create_user_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCreateUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is not in any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCreateUserMessageBinding bind(@NonNull View view) {
    return (NCellGeneralCreateUserMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_create_user_message);
  }
}
