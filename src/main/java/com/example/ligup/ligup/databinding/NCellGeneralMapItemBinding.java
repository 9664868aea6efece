/*
 * Gives access to the logo image, the title text and the root LinearLayout named
 * principalLinearLayout of the n_cell_general_map_item layout. Instances come from the inflate
 * overloads or bind, which delegate to the data binding library with this layout id and the
 * default component. The subclass fills all three final fields.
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
 * Binding for the n_cell_general_map_item layout.
 */
public abstract class NCellGeneralMapItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout principalLinearLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * principalLinearLayout is the layout's root, supplied from slot 0 by the subclass, so it is the
   * same view getRoot returns.
   */
  protected NCellGeneralMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImageView,
      LinearLayout principalLinearLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImageView = logoImageView;
    this.principalLinearLayout = principalLinearLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellGeneralMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralMapItemBinding>inflateInternal(inflater, R.layout.n_cell_general_map_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralMapItemBinding bind(@NonNull View view) {
    return (NCellGeneralMapItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_map_item);
  }
}
