/*
 * Declares typed handles for the seventeen views of the verify-user layout, plus static methods to
 * inflate that layout or bind to it. No data variable is declared, so this binding only gives
 * callers direct references to the views. The views form two LinearLayout groups, nationalView and
 * foreignView, each with its own input fields and find button. Two buttons are each paired with a
 * plain View named as an underline. The protected constructor stores each handle once.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_verify_user layout.
 */
public abstract class NActivityGeneralVerifyUserBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * Both birth-date fields are EditText, not TextView, despite their names, so they accept typed
   * input.
   */
  @NonNull
  public final EditText birthDateTextView;

  @NonNull
  public final EditText birthdateForeignTextView;

  /**
   * Two Spinner handles, countrySpinner and typeSpinner, sit beside the text fields; this binding
   * sets neither their items nor their selection.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Button findButton;

  @NonNull
  public final Button findForeignButton;

  @NonNull
  public final Button foreignButton;

  @NonNull
  public final EditText foreignIdentityTextView;

  /**
   * foreignView and nationalView are the two LinearLayout groups that hold the inputs named for
   * each side.
   */
  @NonNull
  public final LinearLayout foreignView;

  @NonNull
  public final Button nationalButton;

  @NonNull
  public final LinearLayout nationalView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText rutTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * The underline views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View underlineForeign;

  @NonNull
  public final View underlineNational;

  protected NActivityGeneralVerifyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      EditText birthDateTextView,
      EditText birthdateForeignTextView,
      Spinner countrySpinner,
      Button findButton,
      Button findForeignButton,
      Button foreignButton,
      EditText foreignIdentityTextView,
      LinearLayout foreignView,
      Button nationalButton,
      LinearLayout nationalView,
      ProgressBar progressBar,
      EditText rutTextView,
      ScrollView scrollView,
      Spinner typeSpinner,
      View underlineForeign,
      View underlineNational) {
    // The subclass passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each handle is final and assigned once here, so it refers to the same view for the binding's
    // lifetime.
    this.backButton = backButton;
    this.birthDateTextView = birthDateTextView;
    this.birthdateForeignTextView = birthdateForeignTextView;
    this.countrySpinner = countrySpinner;
    this.findButton = findButton;
    this.findForeignButton = findForeignButton;
    this.foreignButton = foreignButton;
    this.foreignIdentityTextView = foreignIdentityTextView;
    this.foreignView = foreignView;
    this.nationalButton = nationalButton;
    this.nationalView = nationalView;
    this.progressBar = progressBar;
    this.rutTextView = rutTextView;
    this.scrollView = scrollView;
    this.typeSpinner = typeSpinner;
    this.underlineForeign = underlineForeign;
    this.underlineNational = underlineNational;
  }

  @NonNull
  public static NActivityGeneralVerifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true the layout is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<NActivityGeneralVerifyUserBinding>inflateInternal(inflater, R.layout.n_activity_general_verify_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralVerifyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root view.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralVerifyUserBinding bind(@NonNull View view) {
    // The view must be the root of a verify-user layout for the result to be this type.
    return (NActivityGeneralVerifyUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_verify_user);
  }
}
