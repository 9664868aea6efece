/*
 * Gives typed access to the single TextView of the n_cell_activity_metaform_question_section
 * layout. Callers get an instance from inflate or bind and set the section title through
 * sectionTextView.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_section layout.
 */
public abstract class NCellActivityMetaformQuestionSectionBinding extends ViewDataBinding {
  /**
   * The only public field; the subclass fills it from slot 1.
   */
  @NonNull
  public final TextView sectionTextView;

  /**
   * With one view there is one parameter after the base-class arguments.
   */
  protected NCellActivityMetaformQuestionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTextView = sectionTextView;
  }

  @NonNull
  public static NCellActivityMetaformQuestionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or only measured against it.
    return ViewDataBinding.<NCellActivityMetaformQuestionSectionBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionSectionBinding bind(@NonNull View view) {
    // Cast to this type, since the library's bind returns the general ViewDataBinding.
    return (NCellActivityMetaformQuestionSectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_section);
  }
}
