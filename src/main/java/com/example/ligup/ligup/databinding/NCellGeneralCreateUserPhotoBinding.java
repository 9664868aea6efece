/*
 * Gives typed access to the image view and progress bar of the n_cell_general_create_user_photo
 * layout. The static inflate overloads and bind all go through the data binding library with the
 * default component. The concrete subclass fills the two final fields once, in its constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_create_user_photo layout.
 */
public abstract class NCellGeneralCreateUserPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both fields are final and are set once here, from views the subclass has already located in
   * the inflated tree.
   */
  protected NCellGeneralCreateUserPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImageView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImageView = photoImageView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static NCellGeneralCreateUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralCreateUserPhotoBinding>inflateInternal(inflater, R.layout.n_cell_general_create_user_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralCreateUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns an unattached tree, and its root layout
    // parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralCreateUserPhotoBinding bind(@NonNull View view) {
    return (NCellGeneralCreateUserPhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_create_user_photo);
  }
}
