/*
 * Gives typed access to the back button, title and description views of
 * n_activity_activity_information_detail. The inflate methods create the view tree from the
 * layout, optionally attaching it to a parent, while bind wraps a view already inflated from it.
 * In both cases the subclass constructor fills the three final fields exactly once.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_activity_information_detail layout.
 */
public abstract class NActivityActivityInformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  protected NActivityActivityInformationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      TextView descriptionTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NActivityActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityActivityInformationDetailBinding>inflateInternal(inflater, R.layout.n_activity_activity_information_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static NActivityActivityInformationDetailBinding bind(@NonNull View view) {
    // The view must be the root of this same layout for the cast to hold.
    return (NActivityActivityInformationDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_information_detail);
  }
}
