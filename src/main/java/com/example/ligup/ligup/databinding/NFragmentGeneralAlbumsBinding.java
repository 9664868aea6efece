/*
 * Holds typed references to the six views of the n_fragment_general_albums layout plus a bindable
 * AlbumsViewModel. A subclass supplies the views through the constructor and implements
 * setViewModel, which stores the model that getViewModel returns. Instances come from the static
 * inflate and bind methods, which pass this layout's id to the data binding runtime.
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
import com.example.ligup.ligup.viewModels.modules.album.AlbumsViewModel;

/**
 * Binding for the n_fragment_general_albums layout.
 */
public abstract class NFragmentGeneralAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout addButtonView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  /**
   * Null until setViewModel is called. The subclass writes it and reads it again when rebinding
   * the list.
   */
  @Bindable
  protected AlbumsViewModel mViewModel;

  protected NFragmentGeneralAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton,
      LinearLayout addButtonView,
      RecyclerView listView,
      TextView noDataTextView,
      ProgressBar progressBar,
      Button reloadButton) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonView = addButtonView;
    this.listView = listView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views pick up what it supplies.
   */
  public abstract void setViewModel(@Nullable AlbumsViewModel viewModel);

  @Nullable
  public AlbumsViewModel getViewModel() {
    // Returns null before any model is set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static NFragmentGeneralAlbumsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<NFragmentGeneralAlbumsBinding>inflateInternal(inflater, R.layout.n_fragment_general_albums, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralAlbumsBinding bind(@NonNull View view) {
    // The view must be the root of n_fragment_general_albums.
    return (NFragmentGeneralAlbumsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_albums);
  }
}
