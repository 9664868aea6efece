/*
 * Exposes the date and title TextViews and the WebView of the n_cell_general_video layout as final
 * fields, with static factories that inflate the layout or bind an existing view of it. Both
 * factories resolve through ViewDataBinding and DataBindingUtil using the default component;
 * callers set text and load content into these views themselves.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_video layout.
 */
public abstract class NCellGeneralVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow field-name order, not the layout's slot order; the subclass reorders its
   * array to match.
   */
  protected NCellGeneralVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView,
      TextView titleTextView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @NonNull
  public static NCellGeneralVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the view is added
    // to it.
    return ViewDataBinding.<NCellGeneralVideoBinding>inflateInternal(inflater, R.layout.n_cell_general_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until added.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralVideoBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from n_cell_general_video.
    return (NCellGeneralVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_video);
  }
}
