/*
 * Holds the views of the n_fragment_activity_message layout, namely a RecyclerView, progress bar,
 * empty-state text, reload button, an add button and its FrameLayout container, plus one bindable
 * ActivityMessagesViewModel. The model is supplied through the abstract setViewModel and read back
 * with getViewModel. The static inflate methods create the binding from the layout, and bind
 * attaches it to an existing view, both through ViewDataBinding with the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.activities.detail.messages.ActivityMessagesViewModel;

/**
 * Binding for the n_fragment_activity_message layout.
 */
public abstract class NFragmentActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  /**
   * A FrameLayout wrapping the add button; both are exposed so callers can change them
   * independently.
   */
  @NonNull
  public final FrameLayout addButtonView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Marked bindable so the model can be set through setVariable as well as setViewModel; null
   * until a model is set.
   */
  @Bindable
  protected ActivityMessagesViewModel mViewModel;

  /**
   * Parameters follow field-name order; the concrete binding passes its resolved views in this
   * order.
   */
  protected NFragmentActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton,
      FrameLayout addButtonView,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonView = addButtonView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * The concrete binding supplies the body; getViewModel returns whatever mViewModel holds.
   */
  public abstract void setViewModel(@Nullable ActivityMessagesViewModel viewModel);

  @Nullable
  public ActivityMessagesViewModel getViewModel() {
    // Returns null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static NFragmentActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the view is added
    // to it.
    return ViewDataBinding.<NFragmentActivityMessageBinding>inflateInternal(inflater, R.layout.n_fragment_activity_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until added.
    return inflate(inflater, null, false);
  }

  public static NFragmentActivityMessageBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from n_fragment_activity_message.
    return (NFragmentActivityMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_activity_message);
  }
}
