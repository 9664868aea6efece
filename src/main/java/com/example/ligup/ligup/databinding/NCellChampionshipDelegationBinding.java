/*
 * Exposes the photo image view and title text view of the n_cell_championship_delegation layout,
 * and static factories that inflate the layout or wrap an inflated view in this binding type. The
 * protected constructor, reached from a subclass, stores both views in final fields.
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
 * Binding for the n_cell_championship_delegation layout.
 */
public abstract class NCellChampionshipDelegationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView titleTextView;

  protected NCellChampionshipDelegationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImageView,
      TextView titleTextView) {
    // The parent is built first, from the binding component, the root and the observable field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImageView = photoImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellChampionshipDelegationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipDelegationBinding>inflateInternal(inflater, R.layout.n_cell_championship_delegation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipDelegationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipDelegationBinding bind(@NonNull View view) {
    // Uses the default binding component and the n_cell_championship_delegation layout id to get
    // the binding for this view.
    return (NCellChampionshipDelegationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_delegation);
  }
}
