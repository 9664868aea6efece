/*
 * Holds the name TextView and photo ImageView of the bottom menu cell layout for the code that
 * fills the cell. Instances come from inflate, which builds R.layout.n_cell_general_bottom_menu,
 * or from bind on an existing view of that layout. Both use DataBindingUtil's default component.
 * The root view is not exposed as a field here.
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
 * Binding for the n_cell_general_bottom_menu layout.
 */
public abstract class NCellGeneralBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  protected NCellGeneralBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView,
      ImageView photoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
  }

  @NonNull
  public static NCellGeneralBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralBottomMenuBinding>inflateInternal(inflater, R.layout.n_cell_general_bottom_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller adds
    // the root view to a container.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralBottomMenuBinding bind(@NonNull View view) {
    return (NCellGeneralBottomMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_bottom_menu);
  }
}
