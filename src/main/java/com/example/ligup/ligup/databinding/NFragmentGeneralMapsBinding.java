/*
 * Typed handle for the maps layout. It holds five views, including a RelativeLayout for the map
 * area, a list and a progress bar, along with a bindable GeneralMapsViewModel. inflate and bind
 * create or attach the binding through ViewDataBinding and the default component. The concrete
 * subclass provides setViewModel and the adapter binding.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.maps.GeneralMapsViewModel;

/**
 * Binding for the n_fragment_general_maps layout.
 */
public abstract class NFragmentGeneralMapsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDownImageView;

  @NonNull
  public final LinearLayout dataLinearLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout mapRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel in the subclass stores a view model; getViewModel returns whatever was
   * last stored.
   */
  @Bindable
  protected GeneralMapsViewModel mViewModel;

  protected NFragmentGeneralMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDownImageView,
      LinearLayout dataLinearLayout,
      RecyclerView listView,
      RelativeLayout mapRelativeLayout,
      ProgressBar progressBar) {
    // The parent is told how many observable fields to track through _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownImageView = arrowDownImageView;
    this.dataLinearLayout = dataLinearLayout;
    this.listView = listView;
    this.mapRelativeLayout = mapRelativeLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable GeneralMapsViewModel viewModel);

  @Nullable
  public GeneralMapsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentGeneralMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates n_fragment_general_maps; when attachToRoot is true the new view is added to root,
    // otherwise root only shapes the layout parameters.
    return ViewDataBinding.<NFragmentGeneralMapsBinding>inflateInternal(inflater, R.layout.n_fragment_general_maps, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralMapsBinding bind(@NonNull View view) {
    // Expects a view that was inflated from the maps layout; any other view does not yield this
    // binding type.
    return (NFragmentGeneralMapsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_maps);
  }
}
