/*
 * Holds references to the create popup's buttons, description text, edit text, content layout and
 * progress bar, with no data variables. It creates an instance by inflating the layout or by
 * binding an existing root view.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_popup_general_create layout.
 */
public abstract class NPopupGeneralCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button backgroundButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView popupDescriptionTextView;

  @NonNull
  public final EditText popupEditText;

  @NonNull
  public final LinearLayout popupViewLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters arrive in alphabetical field order, and the subclass picks each one from the slot
   * its id was mapped to; for example, acceptButton comes from slot 7.
   */
  protected NPopupGeneralCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton,
      Button backgroundButton,
      Button cancelButton,
      TextView popupDescriptionTextView,
      EditText popupEditText,
      LinearLayout popupViewLinearLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.backgroundButton = backgroundButton;
    this.cancelButton = cancelButton;
    this.popupDescriptionTextView = popupDescriptionTextView;
    this.popupEditText = popupEditText;
    this.popupViewLinearLayout = popupViewLinearLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static NPopupGeneralCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A null root with attachToRoot false yields views without
    // parent layout parameters.
    return ViewDataBinding.<NPopupGeneralCreateBinding>inflateInternal(inflater, R.layout.n_popup_general_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NPopupGeneralCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  public static NPopupGeneralCreateBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component and casts the result to this
    // type.
    return (NPopupGeneralCreateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_popup_general_create);
  }
}
