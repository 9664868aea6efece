/*
 * Gives typed access to the n_cell_activity_metaform_question_option_spinner layout: a question
 * TextView and a Spinner. Callers get an instance from inflate for new views or from bind for an
 * existing tree, then set the question text and give the Spinner its adapter through the fields.
 * The concrete subclass places each found view in its field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_option_spinner layout.
 */
public abstract class NCellActivityMetaformQuestionOptionSpinnerBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's view mapping.
   */
  @NonNull
  public final TextView questionTextView;

  /**
   * Filled from slot 2; the binding sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Each argument is kept final, so the fields cannot be re-pointed after construction.
   */
  protected NCellActivityMetaformQuestionOptionSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionTextView,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTextView = questionTextView;
    this.spinner = spinner;
  }

  @NonNull
  public static NCellActivityMetaformQuestionOptionSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns a binding whose root is already inside root when attachToRoot is true.
    return ViewDataBinding.<NCellActivityMetaformQuestionOptionSpinnerBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_option_spinner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionOptionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionOptionSpinnerBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate methods use.
    return (NCellActivityMetaformQuestionOptionSpinnerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_option_spinner);
  }
}
