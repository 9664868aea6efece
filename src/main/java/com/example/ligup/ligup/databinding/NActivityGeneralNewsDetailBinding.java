/*
 * Holds references to the twelve named views of the news detail screen and provides static
 * factories that inflate R.layout.n_activity_general_news_detail or wrap a view already inflated
 * from it. Unlike the session and tickets bindings it has no view model variable, so callers fill
 * the views themselves through these fields. ViewDataBinding creates the concrete subclass, which
 * locates the views and passes them to the protected constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.ligup.ligup.R;

public abstract class NActivityGeneralNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout documentsListLinearLayout;

  @NonNull
  public final LinearLayout documentsTitleLinearLayout;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores each located view in its final field. Several arguments share a type (three Buttons,
   * four TextViews, two LinearLayouts), so the caller's order must match exactly or fields would
   * point at the wrong views without any error.
   */
  protected NActivityGeneralNewsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, TextView dateTextView, TextView descriptionTextView,
      LinearLayout documentsListLinearLayout, LinearLayout documentsTitleLinearLayout,
      TextView noDataTextView, ImageView photoImageView, ProgressBar progressBar,
      Button reloadButton, ScrollView scrollView, Button shareButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.documentsListLinearLayout = documentsListLinearLayout;
    this.documentsTitleLinearLayout = documentsTitleLinearLayout;
    this.noDataTextView = noDataTextView;
    this.photoImageView = photoImageView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NActivityGeneralNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the layout is added to root, which must
    // then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NActivityGeneralNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NActivityGeneralNewsDetailBinding>inflateInternal(inflater, R.layout.n_activity_general_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NActivityGeneralNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NActivityGeneralNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the returned root.
    return ViewDataBinding.<NActivityGeneralNewsDetailBinding>inflateInternal(inflater, R.layout.n_activity_general_news_detail, null, false, component);
  }

  public static NActivityGeneralNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NActivityGeneralNewsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding resolved from the layout id, so view must be this layout's root.
    return (NActivityGeneralNewsDetailBinding)bind(component, view, R.layout.n_activity_general_news_detail);
  }
}
