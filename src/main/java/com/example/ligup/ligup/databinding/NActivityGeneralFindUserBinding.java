/*
 * Abstract binding for a find-user screen. It exposes back, change-finder and find buttons, a
 * LinearLayout background, a hint text, a progress bar, an EditText field named rutTextView and a
 * ScrollView. It has no bindable variables. The static factories inflate
 * n_activity_general_find_user or bind to an existing root with the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_find_user layout.
 */
public abstract class NActivityGeneralFindUserBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button changeFinderButton;

  @NonNull
  public final Button findButton;

  @NonNull
  public final LinearLayout findByNameBackground;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText rutTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The subclass passes views already cast from its slot array. rutTextView arrives as an
   * EditText, so it accepts input, not only display.
   */
  protected NActivityGeneralFindUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button changeFinderButton,
      Button findButton,
      LinearLayout findByNameBackground,
      TextView hintTextView,
      ProgressBar progressBar,
      EditText rutTextView,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changeFinderButton = changeFinderButton;
    this.findButton = findButton;
    this.findByNameBackground = findByNameBackground;
    this.hintTextView = hintTextView;
    this.progressBar = progressBar;
    this.rutTextView = rutTextView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static NActivityGeneralFindUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view out of root, though root may still supply layout
    // parameters.
    return ViewDataBinding.<NActivityGeneralFindUserBinding>inflateInternal(inflater, R.layout.n_activity_general_find_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralFindUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralFindUserBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an n_activity_general_find_user layout.
    return (NActivityGeneralFindUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_find_user);
  }
}
