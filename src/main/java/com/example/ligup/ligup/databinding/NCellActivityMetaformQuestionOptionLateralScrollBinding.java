/*
 * Gives typed access to the n_cell_activity_metaform_question_option_lateral_scroll layout: a
 * question TextView, a HorizontalScrollView and the LinearLayout inside it that holds the options.
 * Callers get an instance from inflate or bind and then add option views to optionsLineaLayout so
 * they scroll sideways. The concrete subclass finds each view in the tree and fills the fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_option_lateral_scroll layout.
 */
public abstract class NCellActivityMetaformQuestionOptionLateralScrollBinding extends ViewDataBinding {
  /**
   * The scrolling container; callers can use it to read or set the horizontal scroll position.
   */
  @NonNull
  public final HorizontalScrollView lateralScroll;

  /**
   * The name is kept as written in the layout id; this is the container that option views are
   * added to.
   */
  @NonNull
  public final LinearLayout optionsLineaLayout;

  @NonNull
  public final TextView questionTextView;

  /**
   * The subclass passes these views in slot order 2, 3 and 1, not in their order in the layout.
   */
  protected NCellActivityMetaformQuestionOptionLateralScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView lateralScroll,
      LinearLayout optionsLineaLayout,
      TextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lateralScroll = lateralScroll;
    this.optionsLineaLayout = optionsLineaLayout;
    this.questionTextView = questionTextView;
  }

  @NonNull
  public static NCellActivityMetaformQuestionOptionLateralScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, as LayoutInflater treats
    // it.
    return ViewDataBinding.<NCellActivityMetaformQuestionOptionLateralScrollBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_option_lateral_scroll, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionOptionLateralScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters from the XML have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionOptionLateralScrollBinding bind(@NonNull View view) {
    // A view from any other layout will not produce this binding type.
    return (NCellActivityMetaformQuestionOptionLateralScrollBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_option_lateral_scroll);
  }
}
