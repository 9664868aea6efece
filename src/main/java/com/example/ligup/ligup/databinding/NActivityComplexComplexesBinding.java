/*
 * Abstract binding for a complex list screen. It exposes a back button, a RecyclerView, an
 * empty-state text, a progress bar and a reload button as final view fields, plus a bindable view
 * model. A subclass passes the found views to the constructor and implements setViewModel. The
 * static factories inflate the layout or attach to an existing view through the default
 * DataBindingComponent.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.complexes.complex.ComplexComplexesViewModel;

/**
 * Binding for the n_activity_complex_complexes layout.
 */
public abstract class NActivityComplexComplexesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Holds the last model given to setViewModel. getViewModel returns it and the subclass's binding
   * pass reads it. It stays null until a model is set.
   */
  @Bindable
  protected ComplexComplexesViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views come in already
   * cast, and the fields are final, so they cannot be swapped later.
   */
  protected NActivityComplexComplexesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * NActivityComplexComplexesBindingImpl stores the model, marks it dirty, notifies property id 4
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ComplexComplexesViewModel viewModel);

  @Nullable
  public ComplexComplexesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NActivityComplexComplexesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates n_activity_complex_complexes and returns its binding. With attachToRoot false the
    // new view is not added to root, but root can still supply layout parameters.
    return ViewDataBinding.<NActivityComplexComplexesBinding>inflateInternal(inflater, R.layout.n_activity_complex_complexes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityComplexComplexesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place binding.getRoot() in a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static NActivityComplexComplexesBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an n_activity_complex_complexes layout.
    return (NActivityComplexComplexesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_complex_complexes);
  }
}
