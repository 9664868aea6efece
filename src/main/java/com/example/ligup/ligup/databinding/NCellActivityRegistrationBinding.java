/*
 * Holds the participant image and name views of the registration cell. It offers two inflate
 * overloads and a bind method, each returning the binding the library builds for this layout id
 * with the default component.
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
 * Binding for the n_cell_activity_registration layout.
 */
public abstract class NCellActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView participantImageView;

  @NonNull
  public final TextView participantNameTextView;

  /**
   * The subclass supplies both views already cast from the mapped view array; they are assigned
   * once and are final.
   */
  protected NCellActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView participantImageView,
      TextView participantNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantImageView = participantImageView;
    this.participantNameTextView = participantNameTextView;
  }

  @NonNull
  public static NCellActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot through lets the caller choose whether the inflated root is added to
    // the given parent immediately.
    return ViewDataBinding.<NCellActivityRegistrationBinding>inflateInternal(inflater, R.layout.n_cell_activity_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the resulting root is detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  public static NCellActivityRegistrationBinding bind(@NonNull View view) {
    // Cast to this type because bind returns the general ViewDataBinding type.
    return (NCellActivityRegistrationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_registration);
  }
}
