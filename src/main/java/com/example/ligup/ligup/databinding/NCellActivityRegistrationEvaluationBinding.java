/*
 * Gives typed access to the participant image and name views of the registration-evaluation cell.
 * It provides factories that either inflate this layout with the default component or bind an
 * existing view to it. The abstract class only stores the two views; the concrete subclass finds
 * them and decides when bindings run.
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
 * Binding for the n_cell_activity_registration_evaluation layout.
 */
public abstract class NCellActivityRegistrationEvaluationBinding extends ViewDataBinding {
  /**
   * Set only by the constructor and annotated non-null, like the name field below.
   */
  @NonNull
  public final ImageView participantImageView;

  @NonNull
  public final TextView participantNameTextView;

  /**
   * _localFieldCount goes straight to the superclass; the subclass passes 0.
   */
  protected NCellActivityRegistrationEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView participantImageView,
      TextView participantNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantImageView = participantImageView;
    this.participantNameTextView = participantNameTextView;
  }

  @NonNull
  public static NCellActivityRegistrationEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal receives this layout's id, so the returned object is the binding for this
    // cell layout.
    return ViewDataBinding.<NCellActivityRegistrationEvaluationBinding>inflateInternal(inflater, R.layout.n_cell_activity_registration_evaluation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityRegistrationEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static NCellActivityRegistrationEvaluationBinding bind(@NonNull View view) {
    // The view must already hold this layout's tree; the result is cast from the general binding
    // type.
    return (NCellActivityRegistrationEvaluationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_registration_evaluation);
  }
}
