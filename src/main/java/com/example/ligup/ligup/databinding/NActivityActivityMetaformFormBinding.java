/*
 * Defines the abstract binding for the metaform-form layout. It exposes seven widgets as public
 * final fields and holds one bindable variable, an ActivityMetaformFormViewModel. Callers get an
 * instance through inflate or bind and then pass the model in through setViewModel. The concrete
 * subclass decides how that value reaches the views. getViewModel only returns the last value
 * stored, so it is null until a model is set.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.form.ActivityMetaformFormViewModel;

/**
 * Binding for the n_activity_activity_metaform_form layout.
 */
public abstract class NActivityActivityMetaformFormBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @Bindable
  protected ActivityMetaformFormViewModel mViewModel;

  protected NActivityActivityMetaformFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      LinearLayout headerView,
      RecyclerView listView,
      TextView noDataTextView,
      TextView noInternetView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerView = headerView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.noInternetView = noInternetView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * The subclass shown stores the value and schedules a rebind. A null model is allowed and clears
   * the list's adapter.
   */
  public abstract void setViewModel(@Nullable ActivityMetaformFormViewModel viewModel);

  @Nullable
  public ActivityMetaformFormViewModel getViewModel() {
    // Returns the stored reference with no rebind or check.
    return mViewModel;
  }

  @NonNull
  public static NActivityActivityMetaformFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the concrete binding. With attachToRoot false, root only provides
    // layout params.
    return ViewDataBinding.<NActivityActivityMetaformFormBinding>inflateInternal(inflater, R.layout.n_activity_activity_metaform_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivityMetaformFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller adds the returned root view wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  public static NActivityActivityMetaformFormBinding bind(@NonNull View view) {
    // Returns the binding for a view tree already inflated from this layout, cast to this type.
    return (NActivityActivityMetaformFormBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_metaform_form);
  }
}
