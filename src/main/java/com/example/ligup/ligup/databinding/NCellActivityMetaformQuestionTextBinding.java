/*
 * Declares the public view fields of the question-text cell and the static ways to get an
 * instance. Both inflate overloads end in the library's inflateInternal, with this layout's id and
 * the default binding component. bind instead attaches to a view tree that is already inflated.
 * The concrete subclass supplies the view objects through the protected constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_text layout.
 */
public abstract class NCellActivityMetaformQuestionTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView questionTextView;

  /**
   * Both view references are assigned once here and are final, so a holder can keep them for the
   * life of the binding.
   */
  protected NCellActivityMetaformQuestionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText descriptionEditText,
      TextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionEditText = descriptionEditText;
    this.questionTextView = questionTextView;
  }

  @NonNull
  public static NCellActivityMetaformQuestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellActivityMetaformQuestionTextBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not attached to anything, so
    // the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionTextBinding bind(@NonNull View view) {
    // The cast is needed because the general bind call returns the base ViewDataBinding type.
    return (NCellActivityMetaformQuestionTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_text);
  }
}
