/*
 * Holds the title and date text views and the photo and status image views of the
 * n_cell_championship_championship layout, with static factories to inflate it or bind an existing
 * view. A subclass supplies the four views to the protected constructor, which stores each of them
 * once in a final field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_championship_championship layout.
 */
public abstract class NCellChampionshipChampionshipBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameters come in alphabetical field order; the subclass reorders its mapped slots to
   * match.
   */
  protected NCellChampionshipChampionshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView,
      ImageView photoImageView,
      ImageView statusImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.photoImageView = photoImageView;
    this.statusImageView = statusImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellChampionshipChampionshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; passing attachToRoot as true adds the inflated view to
    // root immediately.
    return ViewDataBinding.<NCellChampionshipChampionshipBinding>inflateInternal(inflater, R.layout.n_cell_championship_championship, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipChampionshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipChampionshipBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from n_cell_championship_championship.
    return (NCellChampionshipChampionshipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_championship);
  }
}
