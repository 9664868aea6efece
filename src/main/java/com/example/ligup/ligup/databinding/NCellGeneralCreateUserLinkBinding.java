/*
 * Exposes the linkButton Button of the create-user link cell layout and the ways to get a binding
 * for it. inflate builds R.layout.n_cell_general_create_user_link, and bind wraps a view already
 * inflated from it; both use DataBindingUtil's default component. The button field is final, so it
 * refers to the same view for the binding's whole life.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_create_user_link layout.
 */
public abstract class NCellGeneralCreateUserLinkBinding extends ViewDataBinding {
  @NonNull
  public final Button linkButton;

  protected NCellGeneralCreateUserLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button linkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButton = linkButton;
  }

  @NonNull
  public static NCellGeneralCreateUserLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCreateUserLinkBinding>inflateInternal(inflater, R.layout.n_cell_general_create_user_link, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCreateUserLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and attachToRoot false; the caller attaches the root view itself.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCreateUserLinkBinding bind(@NonNull View view) {
    return (NCellGeneralCreateUserLinkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_create_user_link);
  }
}
