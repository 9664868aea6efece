/*
 * Holds the single title text view of the n_cell_championship_event layout, with static helpers to
 * inflate that layout or bind an already inflated view. The protected constructor, reached from a
 * subclass, sets the one final field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_championship_event layout.
 */
public abstract class NCellChampionshipEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  protected NCellChampionshipEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    // The parent is set up with the binding component, the root and the observable field count
    // before the view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellChampionshipEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipEventBinding>inflateInternal(inflater, R.layout.n_cell_championship_event, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachToRoot return the root detached.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipEventBinding bind(@NonNull View view) {
    return (NCellChampionshipEventBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_event);
  }
}
