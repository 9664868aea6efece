/*
 * Defines the abstract binding for the metaform-create layout. It holds eight widgets from that
 * layout as public final fields, which callers read and change directly. The static inflate
 * methods inflate the layout through the default binding component, and bind wraps a view tree
 * already inflated from it. Both return an instance of the concrete subclass, which fills the
 * fields through the protected constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Binding for the n_activity_activity_metaform_create layout.
 */
public abstract class NActivityActivityMetaformCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout formView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Spinner metaformSpinner;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Called by the subclass with views already cast from its mapped slots. _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected NActivityActivityMetaformCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button continueButton,
      LinearLayout formView,
      ImageView iconImageView,
      Spinner metaformSpinner,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.formView = formView;
    this.iconImageView = iconImageView;
    this.metaformSpinner = metaformSpinner;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  @NonNull
  public static NActivityActivityMetaformCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the concrete binding. With attachToRoot false, root only supplies
    // layout params and the new view is not added to it.
    return ViewDataBinding.<NActivityActivityMetaformCreateBinding>inflateInternal(inflater, R.layout.n_activity_activity_metaform_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivityMetaformCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static NActivityActivityMetaformCreateBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout. The result is cast to this
    // type.
    return (NActivityActivityMetaformCreateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_metaform_create);
  }
}
