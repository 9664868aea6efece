/*
 * Exposes the views of an album cell as public final fields set once through the protected
 * constructor: a big image, left, center and right images, title, date and photo count labels, and
 * a cellLinearLayout. The static inflate overloads create a new tree from the n_cell_general_album
 * layout via inflateInternal with the default DataBindingComponent, and bind wraps a view already
 * inflated from it.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_album layout.
 */
public abstract class NCellGeneralAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigImageView;

  @NonNull
  public final LinearLayout cellLinearLayout;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView photosCountTextView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass the four image views and
   * three labels in exactly these positions. Same-typed arguments swapped by mistake still
   * compile.
   */
  protected NCellGeneralAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bigImageView,
      LinearLayout cellLinearLayout,
      ImageView centerImageView,
      TextView dateTextView,
      ImageView leftImageView,
      TextView photosCountTextView,
      ImageView rightImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImageView = bigImageView;
    this.cellLinearLayout = cellLinearLayout;
    this.centerImageView = centerImageView;
    this.dateTextView = dateTextView;
    this.leftImageView = leftImageView;
    this.photosCountTextView = photosCountTextView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellGeneralAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralAlbumBinding>inflateInternal(inflater, R.layout.n_cell_general_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralAlbumBinding bind(@NonNull View view) {
    return (NCellGeneralAlbumBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_album);
  }
}
