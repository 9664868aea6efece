/*
 * Declares the binding type for the n_fragment_activity_registration_evaluations layout. It holds
 * final references to seven views, among them a search row made of findView, findEditText and
 * closeEditViewButton, together with the list, empty text, progress bar and reload button. It also
 * keeps a bindable ActivityRegistrationEvaluationsViewModel. The inflate and bind factories use
 * the default binding component and return the concrete subclass. The subclass implements
 * setViewModel, the only writer of mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.ActivityRegistrationEvaluationsViewModel;

/**
 * Binding for the n_fragment_activity_registration_evaluations layout.
 */
public abstract class NFragmentActivityRegistrationEvaluationsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null once built.
   */
  @NonNull
  public final Button closeEditViewButton;

  @NonNull
  public final EditText findEditText;

  @NonNull
  public final LinearLayout findView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected ActivityRegistrationEvaluationsViewModel mViewModel;

  /**
   * Parameters arrive already cast in this order; closeEditViewButton and reloadButton are both
   * Buttons, so swapping them in a subclass would compile yet bind the wrong views.
   */
  protected NFragmentActivityRegistrationEvaluationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeEditViewButton,
      EditText findEditText,
      LinearLayout findView,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeEditViewButton = closeEditViewButton;
    this.findEditText = findEditText;
    this.findView = findView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  public abstract void setViewModel(@Nullable ActivityRegistrationEvaluationsViewModel viewModel);

  @Nullable
  public ActivityRegistrationEvaluationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentActivityRegistrationEvaluationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<NFragmentActivityRegistrationEvaluationsBinding>inflateInternal(inflater, R.layout.n_fragment_activity_registration_evaluations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentActivityRegistrationEvaluationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no parent-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  public static NFragmentActivityRegistrationEvaluationsBinding bind(@NonNull View view) {
    // Expects a view inflated from n_fragment_activity_registration_evaluations; the cast relies
    // on that.
    return (NFragmentActivityRegistrationEvaluationsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_activity_registration_evaluations);
  }
}
