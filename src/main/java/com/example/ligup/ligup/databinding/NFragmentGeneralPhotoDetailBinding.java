/*
 * Typed handle for the photo detail layout, holding only its ImageView and no view model variable.
 * The static inflate and bind methods go through ViewDataBinding with the default binding
 * component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_fragment_general_photo_detail layout.
 */
public abstract class NFragmentGeneralPhotoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImageView;

  /**
   * Takes only the photo view; there is no bindable field to set.
   */
  protected NFragmentGeneralPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImageView = photoImageView;
  }

  @NonNull
  public static NFragmentGeneralPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the photo detail layout and its binding; attachToRoot decides whether root receives
    // the new view.
    return ViewDataBinding.<NFragmentGeneralPhotoDetailBinding>inflateInternal(inflater, R.layout.n_fragment_general_photo_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attachment; the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralPhotoDetailBinding bind(@NonNull View view) {
    // The view must come from n_fragment_general_photo_detail for this cast to hold.
    return (NFragmentGeneralPhotoDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_photo_detail);
  }
}
