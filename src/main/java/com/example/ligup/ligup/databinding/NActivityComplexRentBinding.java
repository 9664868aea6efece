/*
 * Abstract binding for a rent screen. It exposes a back button, a text view for the complex name
 * and a ViewPager as final fields, with no bindable variables. The static factories inflate
 * n_activity_complex_rent or wrap an existing root with the default DataBindingComponent.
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
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_complex_rent layout.
 */
public abstract class NActivityComplexRentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView complexNameTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass supplies the found views already cast. _localFieldCount is how many observable
   * fields it watches.
   */
  protected NActivityComplexRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      TextView complexNameTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.complexNameTextView = complexNameTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityComplexRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, though root can still supply
    // layout parameters.
    return ViewDataBinding.<NActivityComplexRentBinding>inflateInternal(inflater, R.layout.n_activity_complex_rent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityComplexRentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root view to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static NActivityComplexRentBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an n_activity_complex_rent layout.
    return (NActivityComplexRentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_complex_rent);
  }
}
