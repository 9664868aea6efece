/*
 * Declares typed handles for fourteen views of the n_cell_activity_activities layout, plus static
 * methods to inflate that layout or bind to it. No data variable is declared, so callers write to
 * the views themselves through these fields. In the implementation class, principalLinearLayout is
 * the layout's root rather than a separate child, and the other thirteen handles are views mapped
 * by id.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_activities layout.
 */
public abstract class NCellActivityActivitiesBinding extends ViewDataBinding {
  /**
   * Every handle is final and set once by the constructor, so a held binding always refers to the
   * same views.
   */
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView favImageView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView inscriptionsTextView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * priceBackground is a LinearLayout, not a TextView, so it takes layout and background changes
   * rather than text.
   */
  @NonNull
  public final LinearLayout priceBackground;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView priceTitleTextView;

  /**
   * The implementation fills this field from slot 0, the root of the inflated layout.
   */
  @NonNull
  public final LinearLayout principalLinearLayout;

  /**
   * Besides the text and image views, the cell also exposes a ProgressBar handle.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scheduleTimeTextView;

  @NonNull
  public final ImageView teacherIconImageView;

  @NonNull
  public final TextView teacherNameTextView;

  protected NCellActivityActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle,
      TextView addressTextView,
      ImageView favImageView,
      TextView idTextView,
      TextView inscriptionsTextView,
      ImageView photoImageView,
      LinearLayout priceBackground,
      TextView priceTextView,
      TextView priceTitleTextView,
      LinearLayout principalLinearLayout,
      ProgressBar progressBar,
      TextView scheduleTimeTextView,
      ImageView teacherIconImageView,
      TextView teacherNameTextView) {
    // The subclass passes a local field count of 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.addressTextView = addressTextView;
    this.favImageView = favImageView;
    this.idTextView = idTextView;
    this.inscriptionsTextView = inscriptionsTextView;
    this.photoImageView = photoImageView;
    this.priceBackground = priceBackground;
    this.priceTextView = priceTextView;
    this.priceTitleTextView = priceTitleTextView;
    this.principalLinearLayout = principalLinearLayout;
    this.progressBar = progressBar;
    this.scheduleTimeTextView = scheduleTimeTextView;
    this.teacherIconImageView = teacherIconImageView;
    this.teacherNameTextView = teacherNameTextView;
  }

  @NonNull
  public static NCellActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true the view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<NCellActivityActivitiesBinding>inflateInternal(inflater, R.layout.n_cell_activity_activities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static NCellActivityActivitiesBinding bind(@NonNull View view) {
    // The view must be the root of an n_cell_activity_activities layout for the result to be this
    // type.
    return (NCellActivityActivitiesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_activities);
  }
}
