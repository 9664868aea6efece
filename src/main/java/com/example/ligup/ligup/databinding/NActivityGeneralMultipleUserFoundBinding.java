/*
 * Exposes the back button and the RecyclerView of the n_activity_general_multiple_user_found
 * layout and holds a nullable GeneralMultipleUsersFoundViewModel for a subclass to bind. Instances
 * come from the inflate overloads or from bind, which pass the layout id and the default binding
 * component to ViewDataBinding. The view model is read through getViewModel and written through
 * the abstract setViewModel.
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
import com.example.ligup.ligup.viewModels.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundViewModel;

/**
 * Binding for the n_activity_general_multiple_user_found layout.
 */
public abstract class NActivityGeneralMultipleUserFoundBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * Backing value returned by getViewModel; it is null until a subclass stores one.
   */
  @Bindable
  protected GeneralMultipleUsersFoundViewModel mViewModel;

  protected NActivityGeneralMultipleUserFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable GeneralMultipleUsersFoundViewModel viewModel);

  @Nullable
  public GeneralMultipleUsersFoundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityGeneralMultipleUserFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralMultipleUserFoundBinding>inflateInternal(inflater, R.layout.n_activity_general_multiple_user_found, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralMultipleUserFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placement of the root view to
    // the caller.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralMultipleUserFoundBinding bind(@NonNull View view) {
    // The cast assumes the view belongs to this layout.
    return (NActivityGeneralMultipleUserFoundBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_multiple_user_found);
  }
}
