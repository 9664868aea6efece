/*
 * Exposes the views of a sports-complex cell as public final fields filled through the protected
 * constructor: a photo, a title, a place label and three time buttons. Static inflate overloads
 * build the n_cell_complex_complexes layout through inflateInternal with the default
 * DataBindingComponent, and bind wraps a view that already came from that layout.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_complex_complexes layout.
 */
public abstract class NCellComplexComplexesBinding extends ViewDataBinding {
  @NonNull
  public final Button firstTimeButton;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final Button secondTimeButton;

  @NonNull
  public final Button thirdTimeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters follow alphabetical field order, so the three buttons are not adjacent:
   * firstTimeButton comes first, while secondTimeButton and thirdTimeButton come after
   * placeTextView.
   */
  protected NCellComplexComplexesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstTimeButton,
      ImageView photoImageView,
      TextView placeTextView,
      Button secondTimeButton,
      Button thirdTimeButton,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTimeButton = firstTimeButton;
    this.photoImageView = photoImageView;
    this.placeTextView = placeTextView;
    this.secondTimeButton = secondTimeButton;
    this.thirdTimeButton = thirdTimeButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellComplexComplexesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout params when it is not null.
    return ViewDataBinding.<NCellComplexComplexesBinding>inflateInternal(inflater, R.layout.n_cell_complex_complexes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellComplexComplexesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellComplexComplexesBinding bind(@NonNull View view) {
    return (NCellComplexComplexesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_complex_complexes);
  }
}
