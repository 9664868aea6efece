/*
 * Gives typed access to the nameTextView and rutTextView fields of the create-user personal data
 * cell layout; both are TextViews that code outside this class can fill. Bindings come from the
 * inflate overloads, which build R.layout.n_cell_general_create_user_personal_data, or from bind
 * on an existing view of that layout. Each path uses DataBindingUtil's default component.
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
 * Binding for the n_cell_general_create_user_personal_data layout.
 */
public abstract class NCellGeneralCreateUserPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView rutTextView;

  /**
   * Stores the two views a subclass passes: nameTextView is the first view argument and
   * rutTextView the second.
   */
  protected NCellGeneralCreateUserPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView,
      TextView rutTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.rutTextView = rutTextView;
  }

  @NonNull
  public static NCellGeneralCreateUserPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCreateUserPersonalDataBinding>inflateInternal(inflater, R.layout.n_cell_general_create_user_personal_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCreateUserPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCreateUserPersonalDataBinding bind(@NonNull View view) {
    return (NCellGeneralCreateUserPersonalDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_create_user_personal_data);
  }
}
