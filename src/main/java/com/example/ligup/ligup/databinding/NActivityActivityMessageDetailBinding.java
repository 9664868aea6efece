/*
 * Exposes the five id-bearing views of n_activity_activity_message_detail: a back button, a
 * message input, a message text, a progress bar and a send button. The static inflate methods
 * create the view tree from the layout, and bind wraps an existing one. A subclass supplies the
 * located views to the protected constructor, which stores each of them in a final field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_activity_message_detail layout.
 */
public abstract class NActivityActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendButton;

  protected NActivityActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      EditText messageEditText,
      TextView messageTextView,
      ProgressBar progressBar,
      Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.messageEditText = messageEditText;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
  }

  @NonNull
  public static NActivityActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through ViewDataBinding with the default binding component and attaches to
    // root only when attachToRoot is true.
    return ViewDataBinding.<NActivityActivityMessageDetailBinding>inflateInternal(inflater, R.layout.n_activity_activity_message_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static NActivityActivityMessageDetailBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast to hold.
    return (NActivityActivityMessageDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_activity_message_detail);
  }
}
