/*
 * Holds the five views of a sport cell as public final fields set once through the protected
 * constructor: three image views, a plain View named sportFirstBackgroundColor, and a title label.
 * The static inflate overloads create a new view tree from the n_cell_championship_sport layout
 * with the default DataBindingComponent, and bind wraps a tree that already exists.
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
 * Binding for the n_cell_championship_sport layout.
 */
public abstract class NCellChampionshipSportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rectangleImageView;

  @NonNull
  public final ImageView sportBannerImageView;

  /**
   * Typed as View rather than a widget subclass, so callers get only the base View API for it.
   */
  @NonNull
  public final View sportFirstBackgroundColor;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final TextView titleTextView;

  protected NCellChampionshipSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rectangleImageView,
      ImageView sportBannerImageView,
      View sportFirstBackgroundColor,
      ImageView sportImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rectangleImageView = rectangleImageView;
    this.sportBannerImageView = sportBannerImageView;
    this.sportFirstBackgroundColor = sportFirstBackgroundColor;
    this.sportImageView = sportImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellChampionshipSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellChampionshipSportBinding>inflateInternal(inflater, R.layout.n_cell_championship_sport, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellChampionshipSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static NCellChampionshipSportBinding bind(@NonNull View view) {
    return (NCellChampionshipSportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_championship_sport);
  }
}
