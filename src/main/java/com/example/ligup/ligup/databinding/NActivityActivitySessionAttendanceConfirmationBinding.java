/*
 * Defines the abstract binding for the session attendance-confirmation layout. It exposes six
 * widgets as public final fields for screen code to use directly. inflate creates the view tree
 * from the layout and returns the concrete subclass that fills these fields, and bind does the
 * same for a tree already inflated from that layout. No bindable variables are declared, so any
 * text or image shown is set by callers on the fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_activity_session_attendance_confirmation layout.
 */
public abstract class NActivityActivitySessionAttendanceConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The fields are assigned as received. The subclass supplies each view already cast from its
   * slot in the mapped array, in this alphabetical order.
   */
  protected NActivityActivitySessionAttendanceConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton,
      Button backButton,
      LinearLayout mainView,
      TextView nameTextView,
      ImageView photoImageView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.backButton = backButton;
    this.mainView = mainView;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static NActivityActivitySessionAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the concrete binding. With attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<NActivityActivitySessionAttendanceConfirmationBinding>inflateInternal(inflater, R.layout.n_activity_activity_session_attendance_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivitySessionAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  public static NActivityActivitySessionAttendanceConfirmationBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout and casts the result to this type.
    return (NActivityActivitySessionAttendanceConfirmationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_session_attendance_confirmation);
  }
}
