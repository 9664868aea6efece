/*
 * Gives typed access to the three views of the n_cell_activity_metaform_page layout, a
 * LinearLayout and two Buttons, so callers need no findViewById. An instance comes from inflate,
 * which builds a new view tree, or from bind, which wraps a tree already inflated from this
 * layout; the data binding library creates the concrete subclass that fills the fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_metaform_page layout.
 */
public abstract class NCellActivityMetaformPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundLinearLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * Subclasses pass in views already found in the inflated tree, so each field is set once here
   * and never changes.
   */
  protected NCellActivityMetaformPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLinearLayout,
      Button cancelButton,
      Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLinearLayout = backgroundLinearLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @NonNull
  public static NCellActivityMetaformPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellActivityMetaformPageBinding>inflateInternal(inflater, R.layout.n_cell_activity_metaform_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityMetaformPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the returned tree is detached, and the caller must add its root to
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view should be the root of a tree inflated from this layout, because the layout id passed
   * along tells the library which binding class to build.
   */
  public static NCellActivityMetaformPageBinding bind(@NonNull View view) {
    return (NCellActivityMetaformPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_metaform_page);
  }
}
