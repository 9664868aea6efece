/*
 * Exposes the button, icon and name views of the n_cell_activity_information_documents layout as
 * public fields. Static inflate and bind methods hand back an instance, either from fresh
 * inflation or from an existing view of this layout. The inflate overloads share inflateInternal
 * with the default binding component, and the subclass supplies the three views through the
 * protected constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_information_documents layout.
 */
public abstract class NCellActivityInformationDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final Button documentButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Parameters come in name order, not in the order the views sit in the layout, so the subclass
   * must pass each view to the matching parameter.
   */
  protected NCellActivityInformationDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button documentButton,
      ImageView iconImageView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentButton = documentButton;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static NCellActivityInformationDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<NCellActivityInformationDocumentsBinding>inflateInternal(inflater, R.layout.n_cell_activity_information_documents, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityInformationDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so parent-based layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static NCellActivityInformationDocumentsBinding bind(@NonNull View view) {
    // The layout id chooses the binding to build for the view, and the cast depends on that
    // choice.
    return (NCellActivityInformationDocumentsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_information_documents);
  }
}
