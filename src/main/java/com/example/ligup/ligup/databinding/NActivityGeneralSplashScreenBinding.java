/*
 * Declares a binding with no view references for layout n_activity_general_splash_screen. It only
 * offers the static inflate and bind helpers and passes the local field count to the base class.
 * Callers reach the root view through the base class's getRoot rather than through named fields.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_splash_screen layout.
 */
public abstract class NActivityGeneralSplashScreenBinding extends ViewDataBinding {
  protected NActivityGeneralSplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NActivityGeneralSplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralSplashScreenBinding>inflateInternal(inflater, R.layout.n_activity_general_splash_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralSplashScreenBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is bound to another layout's binding type.
    return (NActivityGeneralSplashScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_splash_screen);
  }
}
