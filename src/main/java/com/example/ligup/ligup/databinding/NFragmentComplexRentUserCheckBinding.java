/*
 * Gives typed, non-null references to the seventeen views of the
 * n_fragment_complex_rent_user_check layout, so callers can reach them without calling
 * findViewById. The abstract class only stores the views handed to its constructor; a concrete
 * subclass finds them in the inflated tree and passes them in. Callers get an instance from the
 * static inflate or bind methods, which pass this layout's id to the data binding runtime. The
 * layout declares no binding variables, so nothing here holds a model.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_fragment_complex_rent_user_check layout.
 */
public abstract class NFragmentComplexRentUserCheckBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so it refers to the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final EditText birthDateTextView;

  @NonNull
  public final EditText birthdateForeignTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView facilityTextView;

  @NonNull
  public final Button foreignButton;

  @NonNull
  public final EditText foreignIdentityTextView;

  @NonNull
  public final LinearLayout foreignView;

  @NonNull
  public final Button nationalButton;

  @NonNull
  public final LinearLayout nationalView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText rutTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * The view arguments come in the same order as the fields. _localFieldCount tells the base class
   * how many observable fields to track, and the subclass passes zero.
   */
  protected NFragmentComplexRentUserCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthDateTextView,
      EditText birthdateForeignTextView,
      Button continueButton,
      Spinner countrySpinner,
      TextView dateTextView,
      TextView facilityTextView,
      Button foreignButton,
      EditText foreignIdentityTextView,
      LinearLayout foreignView,
      Button nationalButton,
      LinearLayout nationalView,
      TextView priceTextView,
      ProgressBar progressBar,
      EditText rutTextView,
      ScrollView scrollView,
      TextView timeTextView,
      Spinner typeSpinner) {
    // super must run first, because the base class records the root view and the binding component
    // before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDateTextView = birthDateTextView;
    this.birthdateForeignTextView = birthdateForeignTextView;
    this.continueButton = continueButton;
    this.countrySpinner = countrySpinner;
    this.dateTextView = dateTextView;
    this.facilityTextView = facilityTextView;
    this.foreignButton = foreignButton;
    this.foreignIdentityTextView = foreignIdentityTextView;
    this.foreignView = foreignView;
    this.nationalButton = nationalButton;
    this.nationalView = nationalView;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
    this.rutTextView = rutTextView;
    this.scrollView = scrollView;
    this.timeTextView = timeTextView;
    this.typeSpinner = typeSpinner;
  }

  /**
   * Inflates R.layout.n_fragment_complex_rent_user_check with the default binding component. When
   * attachToRoot is true the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static NFragmentComplexRentUserCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NFragmentComplexRentUserCheckBinding>inflateInternal(inflater, R.layout.n_fragment_complex_rent_user_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentComplexRentUserCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with false means no parent layout parameters are applied and the view is left
    // unattached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static NFragmentComplexRentUserCheckBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must be the root of this layout, and the
    // result is cast to this type.
    return (NFragmentComplexRentUserCheckBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_complex_rent_user_check);
  }
}
