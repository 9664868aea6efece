/*
 * Holds references to the title text view and to the TableRow named optionsLineaLayout in the
 * n_cell_general_filter layout. The inflate overloads and bind get the binding from the data
 * binding library using this layout id and the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_general_filter layout.
 */
public abstract class NCellGeneralFilterBinding extends ViewDataBinding {
  @NonNull
  public final TableRow optionsLineaLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass passes slot 2 as optionsLineaLayout and slot 1 as titleTextView, so the argument
   * order here differs from the slot order.
   */
  protected NCellGeneralFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow optionsLineaLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsLineaLayout = optionsLineaLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static NCellGeneralFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NCellGeneralFilterBinding>inflateInternal(inflater, R.layout.n_cell_general_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellGeneralFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static NCellGeneralFilterBinding bind(@NonNull View view) {
    return (NCellGeneralFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_general_filter);
  }
}
