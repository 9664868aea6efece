/*
 * Exposes the photo ImageView and name TextView of the n_cell_activity_information_teacher layout.
 * Static inflate and bind methods produce the binding, either by inflating through inflateInternal
 * with the default binding component or by wrapping an existing view of this layout. The views
 * reach the fields through the protected constructor, which the concrete subclass calls.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_information_teacher layout.
 */
public abstract class NCellActivityInformationTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView teacherPhotoImageView;

  @NonNull
  public final TextView teacherTextView;

  /**
   * The parameters are in name order, photo before text, and are stored as given.
   */
  protected NCellActivityInformationTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView teacherPhotoImageView,
      TextView teacherTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherPhotoImageView = teacherPhotoImageView;
    this.teacherTextView = teacherTextView;
  }

  @NonNull
  public static NCellActivityInformationTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot with a non-null root adds the row to that parent as part of
    // inflation.
    return ViewDataBinding.<NCellActivityInformationTeacherBinding>inflateInternal(inflater, R.layout.n_cell_activity_information_teacher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityInformationTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any parent-dependent layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  public static NCellActivityInformationTeacherBinding bind(@NonNull View view) {
    // Works only for a view inflated from this layout, because the layout id selects the binding
    // and the result is cast.
    return (NCellActivityInformationTeacherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_information_teacher);
  }
}
