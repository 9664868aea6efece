/*
 * Gives typed access to the views of the n_cell_general_news layout, which are a date, description
 * and title label, a photo and the root LinearLayout. It also holds one bindable variable, album,
 * a NewsMemory. The inflate and bind overloads mirror each other: those without a component
 * argument fetch DataBindingUtil's default component and forward, so every path reaches
 * inflateInternal or bind with the same layout id. Storing album is left to the subclass through
 * the abstract setAlbum, and getAlbum only reads the stored field.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.ligup.ligup.R;
import com.example.ligup.ligup.domain.entities.NewsMemory;

public abstract class NCellGeneralNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final LinearLayout principalLinearLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Bindable marks album as an observable property; it stays null until setAlbum or setVariable
   * stores a value.
   */
  @Bindable
  protected NewsMemory mAlbum;

  /**
   * The subclass passes the views in this parameter order, and the final fields keep them fixed
   * for the binding's lifetime.
   */
  protected NCellGeneralNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, TextView descriptionTextView, ImageView photoImageView,
      LinearLayout principalLinearLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.photoImageView = photoImageView;
    this.principalLinearLayout = principalLinearLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so the concrete binding decides how a new album is stored and whether that changes
   * the views.
   */
  public abstract void setAlbum(@Nullable NewsMemory album);

  @Nullable
  public NewsMemory getAlbum() {
    // Returns null before any album has been set.
    return mAlbum;
  }

  @NonNull
  public static NCellGeneralNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated cell is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NCellGeneralNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NCellGeneralNewsBinding>inflateInternal(inflater, R.layout.n_cell_general_news, root, attachToRoot, component);
  }

  @NonNull
  public static NCellGeneralNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NCellGeneralNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view.
    return ViewDataBinding.<NCellGeneralNewsBinding>inflateInternal(inflater, R.layout.n_cell_general_news, null, false, component);
  }

  public static NCellGeneralNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NCellGeneralNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from n_cell_general_news.
    return (NCellGeneralNewsBinding)bind(component, view, R.layout.n_cell_general_news);
  }
}
