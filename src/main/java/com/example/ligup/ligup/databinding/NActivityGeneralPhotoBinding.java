/*
 * Declares the album photo screen's typed view references and its GeneralPhotosViewModel variable,
 * plus static inflate and bind helpers for layout n_activity_general_photo. The view references
 * are final and set once by the constructor. mViewModel is the one mutable field. getViewModel
 * exposes it, and it is written only through the abstract setViewModel, whose implementation also
 * schedules a rebind.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.album.photos.GeneralPhotosViewModel;

/**
 * Binding for the n_activity_general_photo layout.
 */
public abstract class NActivityGeneralPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout addButtonView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Bindable: the implementation reports changes to it with notifyPropertyChanged, using the view
   * model's variable id.
   */
  @Bindable
  protected GeneralPhotosViewModel mViewModel;

  protected NActivityGeneralPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton,
      LinearLayout addButtonView,
      Button backButton,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    // Hands the root and the observed local field count to the base class before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonView = addButtonView;
    this.backButton = backButton;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind; assigning
   * mViewModel directly would skip the adapter update.
   */
  public abstract void setViewModel(@Nullable GeneralPhotosViewModel viewModel);

  @Nullable
  public GeneralPhotosViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static NActivityGeneralPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NActivityGeneralPhotoBinding>inflateInternal(inflater, R.layout.n_activity_general_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityGeneralPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  public static NActivityGeneralPhotoBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is bound to a different layout's binding
    // type.
    return (NActivityGeneralPhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_general_photo);
  }
}
