/*
 * Holds references to the eight id-bearing views of the n_fragment_complex_finder layout: a tag
 * spinner, date and time inputs, a find button, and the loading, empty and reload views. It
 * declares no bindable variables, so callers read and wire the views directly after getting an
 * instance from inflate or bind.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_fragment_complex_finder layout.
 */
public abstract class NFragmentComplexFinderBinding extends ViewDataBinding {
  @NonNull
  public final EditText dateTextView;

  @NonNull
  public final Button findButton;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Spinner tagsSpinner;

  @NonNull
  public final EditText timeTextView;

  /**
   * Each argument is assigned once to its final field. The subclass pulls the views from fixed
   * slots, so the argument order must match.
   */
  protected NFragmentComplexFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dateTextView,
      Button findButton,
      LinearLayout mainView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      Spinner tagsSpinner,
      EditText timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.findButton = findButton;
    this.mainView = mainView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.tagsSpinner = tagsSpinner;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static NFragmentComplexFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates n_fragment_complex_finder with the default binding component and attaches it to
    // root only if attachToRoot is true.
    return ViewDataBinding.<NFragmentComplexFinderBinding>inflateInternal(inflater, R.layout.n_fragment_complex_finder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentComplexFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned view without a parent and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static NFragmentComplexFinderBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout, and the result is cast to this binding type.
    return (NFragmentComplexFinderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_complex_finder);
  }
}
