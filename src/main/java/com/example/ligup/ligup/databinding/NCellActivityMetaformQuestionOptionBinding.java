/*
 * Gives typed access to the n_cell_activity_metaform_question_option layout: a LinearLayout named
 * optionButton, a TextView and an ImageView named radioButton. Callers get an instance from
 * inflate for a new tree or from bind for an existing one, then set text and image state through
 * the fields. The concrete subclass fills the fields from the views it finds in the tree.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_option layout.
 */
public abstract class NCellActivityMetaformQuestionOptionBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout despite its name; the subclass fills it with the root view from
   * slot 0.
   */
  @NonNull
  public final LinearLayout optionButton;

  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final ImageView radioButton;

  /**
   * The argument order here, container, text and image, differs from the slot order, so the
   * subclass casts by slot index, not by position.
   */
  protected NCellActivityMetaformQuestionOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionButton,
      TextView optionTextView,
      ImageView radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionButton = optionButton;
    this.optionTextView = optionTextView;
    this.radioButton = radioButton;
  }

  @NonNull
  public static NCellActivityMetaformQuestionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent, so no custom component reaches the inflated
    // binding.
    return ViewDataBinding.<NCellActivityMetaformQuestionOptionBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionOptionBinding bind(@NonNull View view) {
    // The layout id passed along lets the library match the view to this binding type.
    return (NCellActivityMetaformQuestionOptionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_option);
  }
}
