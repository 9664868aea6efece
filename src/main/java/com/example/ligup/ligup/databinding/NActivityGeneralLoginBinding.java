/*
 * Exposes the views of the n_activity_general_login layout as final fields and carries no bindable
 * variables, so it serves only as typed access to its buttons, text fields, progress bar and
 * scroll view. Instances come from the two inflate overloads or from bind. All of them pass the
 * layout id and the default binding component to ViewDataBinding.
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
 * Binding for the n_activity_general_login layout.
 */
public abstract class NActivityGeneralLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button forgetPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText usernameEditText;

  protected NActivityGeneralLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button forgetPasswordButton,
      Button loginButton,
      EditText passwordEditText,
      ProgressBar progressBar,
      ScrollView scrollView,
      EditText usernameEditText) {
    // The view fields are final and assigned only here, so they keep pointing at the views of the
    // tree this binding was built from.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.usernameEditText = usernameEditText;
  }

  @NonNull
  public static NActivityGeneralLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the typed binding for the inflated tree. With attachToRoot false, the caller is
    // still responsible for attaching the root view.
    return ViewDataBinding.<NActivityGeneralLoginBinding>inflateInternal(inflater, R.layout.n_activity_general_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralLoginBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from n_activity_general_login.
    return (NActivityGeneralLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_login);
  }
}
