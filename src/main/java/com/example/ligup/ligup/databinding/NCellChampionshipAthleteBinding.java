/*
 * Exposes the name and sport-name text views and the photo and sport image views of the
 * n_cell_championship_athlete layout, plus static helpers that inflate that layout or attach to an
 * existing view. A subclass supplies the four views to the protected constructor, after which the
 * final fields never change.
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
 * Binding for the n_cell_championship_athlete layout.
 */
public abstract class NCellChampionshipAthleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final TextView sportNameTextView;

  protected NCellChampionshipAthleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView,
      ImageView photoImageView,
      ImageView sportImageView,
      TextView sportNameTextView) {
    // The parent receives the binding component, the root and the count of observable fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.sportImageView = sportImageView;
    this.sportNameTextView = sportNameTextView;
  }

  @NonNull
  public static NCellChampionshipAthleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipAthleteBinding>inflateInternal(inflater, R.layout.n_cell_championship_athlete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached to any ViewGroup.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipAthleteBinding bind(@NonNull View view) {
    // Looks up the binding for a view that already holds this layout, using the default binding
    // component.
    return (NCellChampionshipAthleteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_athlete);
  }
}
