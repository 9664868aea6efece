/*
 * Defines the abstract binding for the payment-resume layout. It exposes fourteen widgets from
 * that layout as public final fields. No bindable variable is declared here, so every value shown
 * is set on those fields by the calling screen. Instances come only through inflate or bind, which
 * return the concrete subclass that fills the fields through the protected constructor.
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
 * Binding for the n_activity_activity_payment_resume layout.
 */
public abstract class NActivityActivityPaymentResumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout feeLinearLayout;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final TextView finalPriceTextView;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final LinearLayout paymentMethodView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ticketTextView;

  @NonNull
  public final TextView validateTitleTextView;

  /**
   * The arguments arrive in alphabetical field order, not layout order. The subclass picks each
   * one from its numbered slot, so both lists must stay in step when a view is added or renamed.
   */
  protected NActivityActivityPaymentResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTextView,
      TextView addressTextView,
      Button backButton,
      Button continueButton,
      TextView dateTextView,
      LinearLayout feeLinearLayout,
      TextView feeTextView,
      TextView finalPriceTextView,
      ScrollView mainView,
      LinearLayout paymentMethodView,
      TextView priceTextView,
      ProgressBar progressBar,
      TextView ticketTextView,
      TextView validateTitleTextView) {
    // Sets up the base binding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTextView = activityTextView;
    this.addressTextView = addressTextView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.dateTextView = dateTextView;
    this.feeLinearLayout = feeLinearLayout;
    this.feeTextView = feeTextView;
    this.finalPriceTextView = finalPriceTextView;
    this.mainView = mainView;
    this.paymentMethodView = paymentMethodView;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
    this.ticketTextView = ticketTextView;
    this.validateTitleTextView = validateTitleTextView;
  }

  @NonNull
  public static NActivityActivityPaymentResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component. With attachToRoot false, the root is used
    // only for layout params.
    return ViewDataBinding.<NActivityActivityPaymentResumeBinding>inflateInternal(inflater, R.layout.n_activity_activity_payment_resume, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivityPaymentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static NActivityActivityPaymentResumeBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout. The looked-up binding is cast to this
    // type.
    return (NActivityActivityPaymentResumeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_payment_resume);
  }
}
