/*
 * Declares the sub-section screen's typed views and the inflate and bind helpers for layout
 * n_activity_general_sub_section. The views are an ImageView back button, a title TextView and a
 * WebView. No data variables are declared, so callers set the title and web content through these
 * fields directly.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_sub_section layout.
 */
public abstract class NActivityGeneralSubSectionBinding extends ViewDataBinding {
  /**
   * Typed as ImageView, unlike the Button back buttons of the other screens, so only View and
   * ImageView methods are available on it.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  protected NActivityGeneralSubSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView titleTextView,
      WebView webView) {
    // Hands the root and the observed local field count to the base class before storing the three
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @NonNull
  public static NActivityGeneralSubSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralSubSectionBinding>inflateInternal(inflater, R.layout.n_activity_general_sub_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because the parent is null and attachToRoot is false.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralSubSectionBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is bound to a different layout's binding
    // type.
    return (NActivityGeneralSubSectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_sub_section);
  }
}
