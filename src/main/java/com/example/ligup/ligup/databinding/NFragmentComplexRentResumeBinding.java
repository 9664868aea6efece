/*
 * Exposes the thirteen id-bearing views of the n_fragment_complex_rent_resume layout. These are a
 * scroll view, paired text views for facility, date, time and price, a complex text view, a
 * payment method container, a continue button and a progress bar. There are no bindable variables,
 * so callers fill the text views themselves after getting an instance from inflate or bind.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_fragment_complex_rent_resume layout.
 */
public abstract class NFragmentComplexRentResumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView complexTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView date2TextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView facility2TextView;

  @NonNull
  public final TextView facilityTextView;

  @NonNull
  public final LinearLayout paymentMethodView;

  @NonNull
  public final TextView price2TextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView time2TextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Stores the views supplied by the subclass, which casts them from fixed slots in the same order
   * as these parameters.
   */
  protected NFragmentComplexRentResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complexTextView,
      Button continueButton,
      TextView date2TextView,
      TextView dateTextView,
      TextView facility2TextView,
      TextView facilityTextView,
      LinearLayout paymentMethodView,
      TextView price2TextView,
      TextView priceTextView,
      ProgressBar progressBar,
      ScrollView scrollView,
      TextView time2TextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complexTextView = complexTextView;
    this.continueButton = continueButton;
    this.date2TextView = date2TextView;
    this.dateTextView = dateTextView;
    this.facility2TextView = facility2TextView;
    this.facilityTextView = facilityTextView;
    this.paymentMethodView = paymentMethodView;
    this.price2TextView = price2TextView;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.time2TextView = time2TextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static NFragmentComplexRentResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component and attaches it to root only if
    // requested.
    return ViewDataBinding.<NFragmentComplexRentResumeBinding>inflateInternal(inflater, R.layout.n_fragment_complex_rent_resume, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentComplexRentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent.
    return inflate(inflater, null, false);
  }

  public static NFragmentComplexRentResumeBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout and casts the result to this type.
    return (NFragmentComplexRentResumeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_complex_rent_resume);
  }
}
