/*
 * Exposes the views of the n_activity_general_multi_client_login_username layout as final fields,
 * with no bindable variables. These are the back and continue buttons, the username field, a
 * progress bar and the scroll view. Callers get an instance through the inflate overloads or bind,
 * which route the layout id and the default binding component through ViewDataBinding. The
 * concrete subclass passes in the views it found.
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
 * Binding for the n_activity_general_multi_client_login_username layout.
 */
public abstract class NActivityGeneralMultiClientLoginUsernameBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The field name follows the view id usernameTextEdit, which differs from usernameEditText used
   * by the login binding.
   */
  @NonNull
  public final EditText usernameTextEdit;

  protected NActivityGeneralMultiClientLoginUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button continueButton,
      ProgressBar progressBar,
      ScrollView scrollView,
      EditText usernameTextEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.usernameTextEdit = usernameTextEdit;
  }

  @NonNull
  public static NActivityGeneralMultiClientLoginUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralMultiClientLoginUsernameBinding>inflateInternal(inflater, R.layout.n_activity_general_multi_client_login_username, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralMultiClientLoginUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached; the caller adds binding.getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralMultiClientLoginUsernameBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (NActivityGeneralMultiClientLoginUsernameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_multi_client_login_username);
  }
}
