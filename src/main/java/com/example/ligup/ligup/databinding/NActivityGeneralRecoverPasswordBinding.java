/*
 * Declares the password recovery screen's typed views and static helpers to inflate layout
 * n_activity_general_recover_password or bind one already inflated. The views are a back button, a
 * progress bar, a recover button, a scroll view and a username field. Each field is final and
 * assigned once in the constructor. Because the layout binds no data, any text or visibility
 * change is made by callers on these views.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_general_recover_password layout.
 */
public abstract class NActivityGeneralRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button recoverButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText usernameEditText;

  protected NActivityGeneralRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      ProgressBar progressBar,
      Button recoverButton,
      ScrollView scrollView,
      EditText usernameEditText) {
    // Forwards the root and the observed local field count to the base class before the five views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.recoverButton = recoverButton;
    this.scrollView = scrollView;
    this.usernameEditText = usernameEditText;
  }

  @NonNull
  public static NActivityGeneralRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralRecoverPasswordBinding>inflateInternal(inflater, R.layout.n_activity_general_recover_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralRecoverPasswordBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is bound to a different layout's binding
    // type.
    return (NActivityGeneralRecoverPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_recover_password);
  }
}
