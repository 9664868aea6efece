/*
 * Gives typed access to the n_cell_activity_metaform_question_photo layout: a question TextView,
 * an ImageView for the photo, a ProgressBar and a second TextView named addTextView. Callers get
 * an instance from inflate or bind and then drive these views, for example by showing the bar
 * while an image loads. The concrete subclass finds each view in the tree and fills the fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_question_photo layout.
 */
public abstract class NCellActivityMetaformQuestionPhotoBinding extends ViewDataBinding {
  /**
   * Filled from slot 4, the last slot in the subclass's mapping.
   */
  @NonNull
  public final TextView addTextView;

  /**
   * Filled from slot 2; the binding sets no image on it.
   */
  @NonNull
  public final ImageView photoImageView;

  /**
   * Filled from slot 3; its visibility is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionTextView;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order the subclass
   * maps.
   */
  protected NCellActivityMetaformQuestionPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTextView,
      ImageView photoImageView,
      ProgressBar progressBar,
      TextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextView = addTextView;
    this.photoImageView = photoImageView;
    this.progressBar = progressBar;
    this.questionTextView = questionTextView;
  }

  @NonNull
  public static NCellActivityMetaformQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.n_cell_activity_metaform_question_photo through the library, so the result
    // is the concrete binding with every field set.
    return ViewDataBinding.<NCellActivityMetaformQuestionPhotoBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_question_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellActivityMetaformQuestionPhotoBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than creating views, so no inflation happens here.
    return (NCellActivityMetaformQuestionPhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_question_photo);
  }
}
