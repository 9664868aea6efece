/*
 * Gives typed access to the single TextView of the n_cell_activity_metaform_question_sub_section
 * layout. An instance comes from inflate, which builds the view, or from bind, which wraps a view
 * already inflated from this layout; callers then set the subsection text through
 * subSectionTextView.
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
 * Binding for the n_cell_activity_metaform_question_sub_section layout.
 */
public abstract class NCellActivityMetaformQuestionSubSectionBinding extends ViewDataBinding {
  /**
   * The only public field, set once by the constructor.
   */
  @NonNull
  public final TextView subSectionTextView;

  /**
   * Only the concrete subclass calls this, passing the TextView it found in the tree.
   */
  protected NCellActivityMetaformQuestionSubSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subSectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subSectionTextView = subSectionTextView;
  }

  @NonNull
  public static NCellActivityMetaformQuestionSubSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, the same as the other bindings in this package.
    return ViewDataBinding.<NCellActivityMetaformQuestionSubSectionBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_sub_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionSubSectionBinding bind(@NonNull View view) {
    // The layout id checks that the view belongs to this layout before the binding is built.
    return (NCellActivityMetaformQuestionSubSectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_sub_section);
  }
}
