/*
 * Holds typed references to the seven views of the n_fragment_general_control_filter layout: a
 * search field, buttons, a progress bar and a no-data text. The layout declares no binding
 * variables, so the class only stores the views its constructor receives. Callers get instances
 * from the static inflate and bind methods, which pass this layout's id to the data binding
 * runtime.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_fragment_general_control_filter layout.
 */
public abstract class NFragmentGeneralControlFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button filterButton;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchEditText;

  /**
   * The views arrive in field order. _localFieldCount is the number of observable fields tracked,
   * and the subclass passes zero.
   */
  protected NFragmentGeneralControlFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button filterButton,
      LinearLayout mainView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton,
      Button searchButton,
      EditText searchEditText) {
    // The base constructor runs first and records the root and binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.mainView = mainView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static NFragmentGeneralControlFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NFragmentGeneralControlFilterBinding>inflateInternal(inflater, R.layout.n_fragment_general_control_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralControlFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root leaves the view unattached, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralControlFilterBinding bind(@NonNull View view) {
    // The view must be the root of n_fragment_general_control_filter.
    return (NFragmentGeneralControlFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_control_filter);
  }
}
