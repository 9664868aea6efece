/*
 * Exposes the fifteen views of the n_cell_activity_information_ticket layout, from the root
 * FrameLayout down to the three tag containers with their texts and the ticket button. Static
 * factories inflate the layout through inflateInternal with the default binding component, or wrap
 * a view already inflated from it. A concrete subclass locates the views and hands them over
 * through the protected constructor.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_cell_activity_information_ticket layout.
 */
public abstract class NCellActivityInformationTicketBinding extends ViewDataBinding {
  /**
   * The root view of the layout, which the subclass takes from slot 0 of its bindings array; it
   * doubles as the row's outer container.
   */
  @NonNull
  public final FrameLayout cellView;

  /**
   * Its own slot, 1, sits apart from the root, so it is a separate container inside cellView.
   */
  @NonNull
  public final LinearLayout checkView;

  @NonNull
  public final TextView classesTextView;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * An ImageView, not a RadioButton, despite the name, so any checked look has to come from the
   * image it shows.
   */
  @NonNull
  public final ImageView radioButtonImageView;

  @NonNull
  public final TextView tag1TextView;

  /**
   * Each tagN container is exposed beside its tagNTextView, so code can change the container as a
   * whole as well as its text.
   */
  @NonNull
  public final LinearLayout tag1View;

  @NonNull
  public final TextView tag2TextView;

  @NonNull
  public final LinearLayout tag2View;

  @NonNull
  public final TextView tag3TextView;

  @NonNull
  public final LinearLayout tag3View;

  /**
   * The only Button in the row; click handling is not set here and is left to the user of this
   * binding.
   */
  @NonNull
  public final Button ticketButton;

  @NonNull
  public final TextView visibilityTextView;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must map each
   * layout slot to the right position; feeTextView, for example, is fourth here but sits at slot
   * 13.
   */
  protected NCellActivityInformationTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cellView,
      LinearLayout checkView,
      TextView classesTextView,
      TextView feeTextView,
      TextView nameTextView,
      TextView priceTextView,
      ImageView radioButtonImageView,
      TextView tag1TextView,
      LinearLayout tag1View,
      TextView tag2TextView,
      LinearLayout tag2View,
      TextView tag3TextView,
      LinearLayout tag3View,
      Button ticketButton,
      TextView visibilityTextView) {
    // Passes the local field count to the base class before storing any view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellView = cellView;
    this.checkView = checkView;
    this.classesTextView = classesTextView;
    this.feeTextView = feeTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.radioButtonImageView = radioButtonImageView;
    this.tag1TextView = tag1TextView;
    this.tag1View = tag1View;
    this.tag2TextView = tag2TextView;
    this.tag2View = tag2View;
    this.tag3TextView = tag3TextView;
    this.tag3View = tag3View;
    this.ticketButton = ticketButton;
    this.visibilityTextView = visibilityTextView;
  }

  @NonNull
  public static NCellActivityInformationTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the row is returned unattached whatever attachToRoot says.
    return ViewDataBinding.<NCellActivityInformationTicketBinding>inflateInternal(inflater, R.layout.n_cell_activity_information_ticket, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NCellActivityInformationTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must insert the returned root into a container.
    return inflate(inflater, null, false);
  }

  public static NCellActivityInformationTicketBinding bind(@NonNull View view) {
    // The layout id selects which binding the library builds for the view, and the cast assumes it
    // is this one.
    return (NCellActivityInformationTicketBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_cell_activity_information_ticket);
  }
}
