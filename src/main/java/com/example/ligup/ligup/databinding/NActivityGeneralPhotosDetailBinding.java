/*
 * Declares the photo detail screen's typed references (back and share buttons and a ViewPager)
 * along with static helpers. The helpers inflate layout n_activity_general_photos_detail or bind
 * an existing view of it, using the default binding component. No data variables are declared, so
 * callers work with these views directly.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_photos_detail layout.
 */
public abstract class NActivityGeneralPhotosDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ViewPager viewPager;

  protected NActivityGeneralPhotosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button shareButton,
      ViewPager viewPager) {
    // The base class keeps the root and the observed local field count, which is zero in this
    // layout's implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityGeneralPhotosDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralPhotosDetailBinding>inflateInternal(inflater, R.layout.n_activity_general_photos_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralPhotosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; the caller adds it to a parent or sets it as content.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralPhotosDetailBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is bound to another layout's binding type.
    return (NActivityGeneralPhotosDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_photos_detail);
  }
}
