/*
 * Exposes the root LinearLayout and the cancel and continue buttons of the
 * n_cell_general_create_user_save layout as final fields. Callers get an instance through the
 * inflate overloads or bind. Each of these hands the layout id and the default binding component
 * to the data binding library, and the subclass passes the views to the constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_create_user_save layout.
 */
public abstract class NCellGeneralCreateUserSaveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundLinearLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * backgroundLinearLayout is the layout's root view, not a child: the subclass passes the first
   * mapped slot here.
   */
  protected NCellGeneralCreateUserSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLinearLayout,
      Button cancelButton,
      Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLinearLayout = backgroundLinearLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @NonNull
  public static NCellGeneralCreateUserSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCreateUserSaveBinding>inflateInternal(inflater, R.layout.n_cell_general_create_user_save, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCreateUserSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree that the caller must add to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCreateUserSaveBinding bind(@NonNull View view) {
    return (NCellGeneralCreateUserSaveBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_create_user_save);
  }
}
