/*
 * Holds typed references to the nine views of the n_fragment_general_control_lateral_menu layout
 * and a bindable GeneralControlLateralMenuViewModel. The constructor stores the views a subclass
 * finds in the inflated tree, and the subclass implements setViewModel, whose stored model
 * getViewModel returns. Instances come from the static inflate and bind methods, which pass this
 * layout's id to the data binding runtime.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.components.lateralMenu.GeneralControlLateralMenuViewModel;

/**
 * Binding for the n_fragment_general_control_lateral_menu layout.
 */
public abstract class NFragmentGeneralControlLateralMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button closeLateralMenuButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout userButton;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final LinearLayout userLoginView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected GeneralControlLateralMenuViewModel mViewModel;

  /**
   * The views arrive in field order, and _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected NFragmentGeneralControlLateralMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeLateralMenuButton,
      RecyclerView listView,
      LinearLayout loginButton,
      TextView loginTextView,
      TextView nameTextView,
      LinearLayout userButton,
      ImageView userImageView,
      LinearLayout userLoginView,
      TextView versionTextView) {
    // The base constructor must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLateralMenuButton = closeLateralMenuButton;
    this.listView = listView;
    this.loginButton = loginButton;
    this.loginTextView = loginTextView;
    this.nameTextView = nameTextView;
    this.userButton = userButton;
    this.userImageView = userImageView;
    this.userLoginView = userLoginView;
    this.versionTextView = versionTextView;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable GeneralControlLateralMenuViewModel viewModel);

  @Nullable
  public GeneralControlLateralMenuViewModel getViewModel() {
    // Returns null before any model is set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static NFragmentGeneralControlLateralMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot decides whether the new view is added to
    // root, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<NFragmentGeneralControlLateralMenuBinding>inflateInternal(inflater, R.layout.n_fragment_general_control_lateral_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralControlLateralMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root leaves the view unattached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralControlLateralMenuBinding bind(@NonNull View view) {
    // The view must be the root of n_fragment_general_control_lateral_menu, and the result is cast
    // to this type.
    return (NFragmentGeneralControlLateralMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_control_lateral_menu);
  }
}
