/*
 * Gives typed access to the six views of the session cell: three text views for attendances, day
 * and time, a plain left view, and a sync icon with its text. It also provides factories that
 * inflate this layout or bind an existing view with the default binding component. The concrete
 * subclass supplies the views once through the protected constructor.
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
 * Binding for the n_cell_activity_session layout.
 */
public abstract class NCellActivitySessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendancesTextView;

  @NonNull
  public final TextView dayTextView;

  /**
   * Typed only as View, so callers can use base View methods on it without a cast.
   */
  @NonNull
  public final View leftView;

  /**
   * Paired with syncTextView below; both are final and set once.
   */
  @NonNull
  public final ImageView syncImageView;

  @NonNull
  public final TextView syncTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameters follow alphabetical field order (attendances, day, left, syncImage, syncText,
   * time), not the order of the views in the layout, so the subclass must map slots to them
   * explicitly.
   */
  protected NCellActivitySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendancesTextView,
      TextView dayTextView,
      View leftView,
      ImageView syncImageView,
      TextView syncTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendancesTextView = attendancesTextView;
    this.dayTextView = dayTextView;
    this.leftView = leftView;
    this.syncImageView = syncImageView;
    this.syncTextView = syncTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static NCellActivitySessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses this layout's id and the default component, and returns the session binding for the new
    // tree.
    return ViewDataBinding.<NCellActivitySessionBinding>inflateInternal(inflater, R.layout.n_cell_activity_session, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static NCellActivitySessionBinding bind(@NonNull View view) {
    // The general binding returned by bind is cast to this type.
    return (NCellActivitySessionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_session);
  }
}
