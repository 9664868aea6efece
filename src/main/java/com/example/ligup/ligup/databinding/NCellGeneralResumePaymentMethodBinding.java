/*
 * Exposes the five child views of the n_cell_general_resume_payment_method layout: a title text, a
 * description text, a payment method image, a radio button image and a button. The inflate
 * overloads and bind get the binding from the data binding library using this layout id and the
 * default component. The subclass assigns every field once, in its constructor.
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
 * Binding for the n_cell_general_resume_payment_method layout.
 */
public abstract class NCellGeneralResumePaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button paymentMethodButton;

  @NonNull
  public final ImageView paymentMethodImageView;

  /**
   * radioButtonImageView is declared as an ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView radioButtonImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters are in alphabetical order, while the subclass's slot numbers follow the table in
   * its static block, so the subclass picks each argument by index.
   */
  protected NCellGeneralResumePaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView,
      Button paymentMethodButton,
      ImageView paymentMethodImageView,
      ImageView radioButtonImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.paymentMethodButton = paymentMethodButton;
    this.paymentMethodImageView = paymentMethodImageView;
    this.radioButtonImageView = radioButtonImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellGeneralResumePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralResumePaymentMethodBinding>inflateInternal(inflater, R.layout.n_cell_general_resume_payment_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralResumePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellGeneralResumePaymentMethodBinding bind(@NonNull View view) {
    return (NCellGeneralResumePaymentMethodBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_resume_payment_method);
  }
}
