/*
 * Exposes the check icon, name text and photo of the session-attendance cell. It also offers
 * factories that inflate this layout or bind an existing view, all through the default binding
 * component. The three view references are filled in once by the concrete subclass's constructor.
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
 * Binding for the n_cell_activity_session_attendance layout.
 */
public abstract class NCellActivitySessionAttendanceBinding extends ViewDataBinding {
  /**
   * Like the other two view fields, final and assigned only in the constructor.
   */
  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * The parameters are in alphabetical field order (check, name, photo), which the subclass must
   * follow when it casts its mapped slots.
   */
  protected NCellActivitySessionAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImageView,
      TextView nameTextView,
      ImageView photoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
  }

  @NonNull
  public static NCellActivitySessionAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This layout id makes the library produce the attendance binding for the inflated tree.
    return ViewDataBinding.<NCellActivitySessionAttendanceBinding>inflateInternal(inflater, R.layout.n_cell_activity_session_attendance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivitySessionAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static NCellActivitySessionAttendanceBinding bind(@NonNull View view) {
    // Casts the general binding returned by bind to this type.
    return (NCellActivitySessionAttendanceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_session_attendance);
  }
}
