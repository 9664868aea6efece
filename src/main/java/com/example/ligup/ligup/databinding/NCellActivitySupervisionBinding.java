/*
 * Holds direct references to the four views of the n_cell_activity_supervision layout and offers
 * static factories that inflate that layout or wrap an already inflated view. A subclass resolves
 * the views and passes them to the protected constructor, so each field is set once and never
 * reassigned.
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
 * Binding for the n_cell_activity_supervision layout.
 */
public abstract class NCellActivitySupervisionBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView serverStatusImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * Reached through a subclass constructor; the subclass decides which mapped view goes into each
   * parameter, so its casts must follow this parameter order.
   */
  protected NCellActivitySupervisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView,
      ImageView serverStatusImageView,
      TextView statusTextView,
      TextView userTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.serverStatusImageView = serverStatusImageView;
    this.statusTextView = statusTextView;
    this.userTextView = userTextView;
  }

  @NonNull
  public static NCellActivitySupervisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellActivitySupervisionBinding>inflateInternal(inflater, R.layout.n_cell_activity_supervision, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivitySupervisionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachToRoot give a detached view, with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * Looks up or builds the binding for a view already inflated from n_cell_activity_supervision,
   * using the default binding component.
   */
  public static NCellActivitySupervisionBinding bind(@NonNull View view) {
    return (NCellActivitySupervisionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_supervision);
  }
}
