/*
 * Declares typed handles for the eight views of the user detail layout and a slot for a
 * GeneralUserDetailViewModel, plus static methods to inflate that layout or bind to it. The
 * protected constructor stores each view once and the subclass supplies setViewModel. getViewModel
 * returns whatever model was last stored.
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
import com.example.ligup.ligup.viewModels.components.userDetail.GeneralUserDetailViewModel;

/**
 * Binding for the n_activity_general_user_detail layout.
 */
public abstract class NActivityGeneralUserDetailBinding extends ViewDataBinding {
  /**
   * Like every view field here, this one is final and assigned once in the constructor.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editButtonView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * Set only through the subclass's setViewModel. It may be null, in which case getViewModel
   * returns null.
   */
  @Bindable
  protected GeneralUserDetailViewModel mViewModel;

  protected NActivityGeneralUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      ImageView blurImageView,
      Button editButton,
      LinearLayout editButtonView,
      TextView emailTitleTextView,
      RecyclerView listView,
      TextView nameTextView,
      ImageView photoImageView) {
    // The subclass passes a local field count of 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.blurImageView = blurImageView;
    this.editButton = editButton;
    this.editButtonView = editButtonView;
    this.emailTitleTextView = emailTitleTextView;
    this.listView = listView;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
  }

  /**
   * The implementation in this package stores the model, sets its dirty bit, notifies property 4
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GeneralUserDetailViewModel viewModel);

  @Nullable
  public GeneralUserDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityGeneralUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<NActivityGeneralUserDetailBinding>inflateInternal(inflater, R.layout.n_activity_general_user_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root view.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralUserDetailBinding bind(@NonNull View view) {
    // The view must be the root of a user detail layout for the result to be this type.
    return (NActivityGeneralUserDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_user_detail);
  }
}
