/*
 * Gives typed access to the four views of the n_cell_complex_rent_complex_facility layout: a
 * container row, a name label, a photo and a radio-style image. The binding is made either by
 * inflating that layout or by binding a view that is already inflated. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. Every path therefore ends in ViewDataBinding's inflateInternal
 * or bind with the same layout id, and the concrete subclass supplies the views through the
 * protected constructor.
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

public abstract class NCellComplexRentComplexFacilityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView radioButtonImageView;

  /**
   * The subclass calls this once it has located the views. The fields are final, so the view
   * references stay fixed for the life of the binding, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected NCellComplexRentComplexFacilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, TextView nameTextView,
      ImageView photoImageView, ImageView radioButtonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.radioButtonImageView = radioButtonImageView;
  }

  @NonNull
  public static NCellComplexRentComplexFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NCellComplexRentComplexFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NCellComplexRentComplexFacilityBinding>inflateInternal(inflater, R.layout.n_cell_complex_rent_complex_facility, root, attachToRoot, component);
  }

  @NonNull
  public static NCellComplexRentComplexFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NCellComplexRentComplexFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<NCellComplexRentComplexFacilityBinding>inflateInternal(inflater, R.layout.n_cell_complex_rent_complex_facility, null, false, component);
  }

  public static NCellComplexRentComplexFacilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NCellComplexRentComplexFacilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (NCellComplexRentComplexFacilityBinding)bind(component, view, R.layout.n_cell_complex_rent_complex_facility);
  }
}
