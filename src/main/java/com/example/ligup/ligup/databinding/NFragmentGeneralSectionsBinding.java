/*
 * Typed handle for the sections layout, exposing a RecyclerView and a WebView along with a
 * bindable SectionsViewModel. inflate and bind create or attach the binding through
 * ViewDataBinding and the default binding component. setViewModel is abstract, so the subclass
 * decides how the view model reaches these views.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ligup.ligup.R;
import com.example.ligup.ligup.viewModels.modules.sections.SectionsViewModel;

/**
 * Binding for the n_fragment_general_sections layout.
 */
public abstract class NFragmentGeneralSectionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final WebView webView;

  /**
   * Stays null until the subclass's setViewModel stores a view model, which getViewModel then
   * returns.
   */
  @Bindable
  protected SectionsViewModel mViewModel;

  protected NFragmentGeneralSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      WebView webView) {
    // _localFieldCount sets how many observable fields the parent watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SectionsViewModel viewModel);

  @Nullable
  public SectionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NFragmentGeneralSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates n_fragment_general_sections; with attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<NFragmentGeneralSectionsBinding>inflateInternal(inflater, R.layout.n_fragment_general_sections, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentGeneralSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, null, false);
  }

  public static NFragmentGeneralSectionsBinding bind(@NonNull View view) {
    // Only a view inflated from the sections layout yields this binding, as the cast assumes.
    return (NFragmentGeneralSectionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_general_sections);
  }
}
