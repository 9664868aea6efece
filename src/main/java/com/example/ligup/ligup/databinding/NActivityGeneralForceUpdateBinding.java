/*
 * Abstract binding for a force-update screen whose only exposed view is an update button. The
 * static factories inflate n_activity_general_force_update or wrap an existing root with the
 * default DataBindingComponent.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_force_update layout.
 */
public abstract class NActivityGeneralForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button updateButton;

  /**
   * The subclass passes the button already cast. _localFieldCount is how many observable fields it
   * watches.
   */
  protected NActivityGeneralForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
  }

  @NonNull
  public static NActivityGeneralForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root; root may still supply layout
    // parameters.
    return ViewDataBinding.<NActivityGeneralForceUpdateBinding>inflateInternal(inflater, R.layout.n_activity_general_force_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralForceUpdateBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an n_activity_general_force_update layout.
    return (NActivityGeneralForceUpdateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_force_update);
  }
}
