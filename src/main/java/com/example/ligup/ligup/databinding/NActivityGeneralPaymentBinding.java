/*
 * Declares the payment screen's typed view references (a back button, a continue button and a
 * WebView) and the static ways to obtain them. inflate builds layout n_activity_general_payment
 * and returns its binding. bind attaches a binding to a view already inflated from that layout.
 * Both use the default binding component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_payment layout.
 */
public abstract class NActivityGeneralPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final WebView webView;

  protected NActivityGeneralPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button continueButton,
      WebView webView) {
    // Passes the root and the count of observed local fields to the base class; the implementation
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.webView = webView;
  }

  @NonNull
  public static NActivityGeneralPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralPaymentBinding>inflateInternal(inflater, R.layout.n_activity_general_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view tree, which the caller must
    // add to a parent or set as content.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralPaymentBinding bind(@NonNull View view) {
    // The cast fails with ClassCastException if the view's binding belongs to another layout.
    return (NActivityGeneralPaymentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_payment);
  }
}
