/*
 * Declares the terms screen's nine typed views and static inflate and bind helpers for layout
 * n_activity_general_terms_condtions. The fields cover an accept checkbox and accept button, title
 * and body text views, a main scroll view, and a no-data text with a reload button and progress
 * bar. The layout binds no data, so all text, checked state and visibility are set by callers on
 * these fields. Every field is final and assigned once in the constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_terms_condtions layout.
 */
public abstract class NActivityGeneralTermsCondtionsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final TextView titleTextView;

  protected NActivityGeneralTermsCondtionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton,
      CheckBox acceptCheckBox,
      Button backButton,
      TextView bodyTextView,
      ScrollView mainView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      TextView titleTextView) {
    // Passes the root and the observed local field count to the base class before the nine views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.acceptCheckBox = acceptCheckBox;
    this.backButton = backButton;
    this.bodyTextView = bodyTextView;
    this.mainView = mainView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    // Constructor parameters are listed by name, so an implementation must pass each mapped view
    // in this order, whatever slot it occupies.
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NActivityGeneralTermsCondtionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralTermsCondtionsBinding>inflateInternal(inflater, R.layout.n_activity_general_terms_condtions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralTermsCondtionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralTermsCondtionsBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is bound to another layout's binding type.
    return (NActivityGeneralTermsCondtionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_terms_condtions);
  }
}
