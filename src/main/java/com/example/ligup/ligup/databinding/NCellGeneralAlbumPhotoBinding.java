/*
 * Gives typed access to the two views of the album photo cell layout, a FrameLayout root and an
 * ImageView, and offers the ways to get a binding for it. The inflate overloads build the views
 * from R.layout.n_cell_general_album_photo, while bind wraps a view that already exists. Both pass
 * DataBindingUtil's default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_album_photo layout.
 */
public abstract class NCellGeneralAlbumPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cellView;

  @NonNull
  public final ImageView photoImageView;

  protected NCellGeneralAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cellView,
      ImageView photoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellView = cellView;
    this.photoImageView = photoImageView;
  }

  @NonNull
  public static NCellGeneralAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralAlbumPhotoBinding>inflateInternal(inflater, R.layout.n_cell_general_album_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralAlbumPhotoBinding bind(@NonNull View view) {
    return (NCellGeneralAlbumPhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_album_photo);
  }
}
