/*
 * Exposes the back button and the RecyclerView of the n_activity_general_multi_client_customers
 * layout. It also holds a nullable GeneralMultiClientCustomersViewModel whose adapter the subclass
 * places on the list. Instances come from the inflate overloads or from bind. The view model must
 * be set through setViewModel, because that call marks the binding dirty and schedules the adapter
 * update.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientCustomersViewModel;

/**
 * Binding for the n_activity_general_multi_client_customers layout.
 */
public abstract class NActivityGeneralMultiClientCustomersBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * Read by getViewModel and by the subclass when rebinding. Writing the field directly bypasses
   * the rebind and leaves the list's adapter unchanged.
   */
  @Bindable
  protected GeneralMultiClientCustomersViewModel mViewModel;

  protected NActivityGeneralMultiClientCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
  }

  /**
   * Null is allowed; the implementation then sets a null adapter on listView.
   */
  public abstract void setViewModel(@Nullable GeneralMultiClientCustomersViewModel viewModel);

  @Nullable
  public GeneralMultiClientCustomersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityGeneralMultiClientCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralMultiClientCustomersBinding>inflateInternal(inflater, R.layout.n_activity_general_multi_client_customers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralMultiClientCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralMultiClientCustomersBinding bind(@NonNull View view) {
    return (NActivityGeneralMultiClientCustomersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_multi_client_customers);
  }
}
