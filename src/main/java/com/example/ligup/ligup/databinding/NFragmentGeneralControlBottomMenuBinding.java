/*
 * Holds typed references to the four views of the n_fragment_general_control_bottom_menu layout
 * and a bindable GeneralControlBottomMenuViewModel. A subclass finds the views and implements
 * setViewModel, and getViewModel returns whatever was stored last. Instances come from the static
 * inflate and bind methods, which pass this layout's id to the data binding runtime.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.components.bottomMenu.GeneralControlBottomMenuViewModel;

/**
 * Binding for the n_fragment_general_control_bottom_menu layout.
 */
public abstract class NFragmentGeneralControlBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout menuButtonView;

  @NonNull
  public final ImageView showHideImageView;

  @NonNull
  public final LinearLayout showHideMenuButton;

  /**
   * Null until setViewModel runs. The subclass reads it when rebinding listView.
   */
  @Bindable
  protected GeneralControlBottomMenuViewModel mViewModel;

  /**
   * The views arrive in field order, and the subclass passes zero observable fields.
   */
  protected NFragmentGeneralControlBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      FrameLayout menuButtonView,
      ImageView showHideImageView,
      LinearLayout showHideMenuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.menuButtonView = menuButtonView;
    this.showHideImageView = showHideImageView;
    this.showHideMenuButton = showHideMenuButton;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable GeneralControlBottomMenuViewModel viewModel);

  @Nullable
  public GeneralControlBottomMenuViewModel getViewModel() {
    // Returns null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static NFragmentGeneralControlBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<NFragmentGeneralControlBottomMenuBinding>inflateInternal(inflater, R.layout.n_fragment_general_control_bottom_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralControlBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null root leaves the view unattached, so add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralControlBottomMenuBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (NFragmentGeneralControlBottomMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_control_bottom_menu);
  }
}
