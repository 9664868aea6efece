/*
 * Gives typed access to the n_cell_activity_metaform_question_document layout: a TextView and a
 * Button. Callers get an instance from inflate, which creates the views, or from bind, which wraps
 * an existing tree of this layout, and then fill the text or attach a click listener through the
 * public fields. The concrete subclass decides which found view goes into each field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_document layout.
 */
public abstract class NCellActivityMetaformQuestionDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Button linkButton;

  @NonNull
  public final TextView questionTextView;

  /**
   * The root view is not a parameter here; it reaches the base class as _root, and the subclass
   * keeps its own reference to it.
   */
  protected NCellActivityMetaformQuestionDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button linkButton,
      TextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButton = linkButton;
    this.questionTextView = questionTextView;
  }

  @NonNull
  public static NCellActivityMetaformQuestionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.n_cell_activity_metaform_question_document and, when
    // attachToRoot is true, attaches the result to root, as LayoutInflater does.
    return ViewDataBinding.<NCellActivityMetaformQuestionDocumentBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_document, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionDocumentBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from this same layout.
    return (NCellActivityMetaformQuestionDocumentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_document);
  }
}
