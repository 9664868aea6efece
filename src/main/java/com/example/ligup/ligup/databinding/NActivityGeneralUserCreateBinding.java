/*
 * Declares typed view handles and a view-model slot for the user creation layout, together with
 * the static entry points that inflate that layout or attach to it. A subclass fills the six view
 * fields through the protected constructor and supplies setViewModel. This class only returns the
 * stored model and delegates inflating and binding to ViewDataBinding with the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.components.createUser.GeneralCreateUserViewModel;

/**
 * Binding for the n_activity_general_user_create layout.
 */
public abstract class NActivityGeneralUserCreateBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it points at the same view for
   * the binding's whole life.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected GeneralCreateUserViewModel mViewModel;

  protected NActivityGeneralUserCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      TextView titleTextView) {
    // The subclass passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation in this package stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GeneralCreateUserViewModel viewModel);

  @Nullable
  public GeneralCreateUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityGeneralUserCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true the layout is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<NActivityGeneralUserCreateBinding>inflateInternal(inflater, R.layout.n_activity_general_user_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralUserCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralUserCreateBinding bind(@NonNull View view) {
    // The view must be the root of a user creation layout for the result to be this type.
    return (NActivityGeneralUserCreateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_user_create);
  }
}
