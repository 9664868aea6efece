/*
 * Exposes the twenty-one views of the n_fragment_activity_information layout as final fields: a
 * scroll view, several LinearLayout sections, text views, three buttons and an image view. The
 * layout declares no variables, so the binding never writes to any of these views after
 * construction; the owning screen fills text, adds children and attaches listeners itself.
 * Instances come from the static inflate methods or from bind on an existing view, all resolved
 * through ViewDataBinding with the default component.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_fragment_activity_information layout.
 */
public abstract class NFragmentActivityInformationBinding extends ViewDataBinding {
  /**
   * Like every field here, assigned once in the constructor from the subclass's id map and never
   * rebound afterwards.
   */
  @NonNull
  public final LinearLayout activityInformationActivityTimeCellView;

  /**
   * Most sections come as a cell view plus a container view; the binding only exposes them and
   * adds or removes no children.
   */
  @NonNull
  public final LinearLayout activityInformationActivityTimesContainerView;

  @NonNull
  public final LinearLayout activityInformationDateCellView;

  @NonNull
  public final LinearLayout activityInformationDatesContainerView;

  @NonNull
  public final LinearLayout activityInformationDocumentsCellView;

  @NonNull
  public final LinearLayout activityInformationDocumentsContainerView;

  /**
   * One of two section views, with the slots section, that has no paired container field.
   */
  @NonNull
  public final LinearLayout activityInformationInformationCellView;

  /**
   * A TextView inside the activity-time section, separate from the container view that follows it.
   */
  @NonNull
  public final TextView activityInformationListActivityTimeTextView;

  @NonNull
  public final LinearLayout activityInformationSlotsCellView;

  @NonNull
  public final LinearLayout activityInformationTeacherCellView;

  @NonNull
  public final LinearLayout activityInformationTeacherContainerView;

  /**
   * Note the singular "Ticket" in this container's name against the plural cell view below; code
   * elsewhere must use the names exactly as written.
   */
  @NonNull
  public final LinearLayout activityInformationTicketContainerView;

  @NonNull
  public final LinearLayout activityInformationTicketsCellView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Slot 1 of the subclass's map; slot 0 is the root LinearLayout, which is kept privately.
   */
  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final TextView limitTextView;

  /**
   * None of the three buttons gets a listener from the binding; callers must attach their own.
   */
  @NonNull
  public final Button mapRouteButton;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final Button registerButton;

  /**
   * Exposed for direct access only; the binding sets nothing on it.
   */
  @NonNull
  public final ImageView transparentImageView;

  /**
   * Parameters follow field-name order, not the layout's slot order; the subclass reorders its
   * 22-slot array to match, so adding a view means changing this list, the assignments below and
   * that mapping together.
   */
  protected NFragmentActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityInformationActivityTimeCellView,
      LinearLayout activityInformationActivityTimesContainerView,
      LinearLayout activityInformationDateCellView,
      LinearLayout activityInformationDatesContainerView,
      LinearLayout activityInformationDocumentsCellView,
      LinearLayout activityInformationDocumentsContainerView,
      LinearLayout activityInformationInformationCellView,
      TextView activityInformationListActivityTimeTextView,
      LinearLayout activityInformationSlotsCellView,
      LinearLayout activityInformationTeacherCellView,
      LinearLayout activityInformationTeacherContainerView,
      LinearLayout activityInformationTicketContainerView,
      LinearLayout activityInformationTicketsCellView,
      TextView addressTextView,
      TextView descriptionTextView,
      ScrollView detailScrollView,
      TextView limitTextView,
      Button mapRouteButton,
      Button moreButton,
      Button registerButton,
      ImageView transparentImageView) {
    // The subclass passes 0 local fields, since no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInformationActivityTimeCellView = activityInformationActivityTimeCellView;
    this.activityInformationActivityTimesContainerView = activityInformationActivityTimesContainerView;
    this.activityInformationDateCellView = activityInformationDateCellView;
    this.activityInformationDatesContainerView = activityInformationDatesContainerView;
    this.activityInformationDocumentsCellView = activityInformationDocumentsCellView;
    this.activityInformationDocumentsContainerView = activityInformationDocumentsContainerView;
    this.activityInformationInformationCellView = activityInformationInformationCellView;
    this.activityInformationListActivityTimeTextView = activityInformationListActivityTimeTextView;
    this.activityInformationSlotsCellView = activityInformationSlotsCellView;
    this.activityInformationTeacherCellView = activityInformationTeacherCellView;
    this.activityInformationTeacherContainerView = activityInformationTeacherContainerView;
    this.activityInformationTicketContainerView = activityInformationTicketContainerView;
    this.activityInformationTicketsCellView = activityInformationTicketsCellView;
    this.addressTextView = addressTextView;
    this.descriptionTextView = descriptionTextView;
    this.detailScrollView = detailScrollView;
    this.limitTextView = limitTextView;
    this.mapRouteButton = mapRouteButton;
    this.moreButton = moreButton;
    this.registerButton = registerButton;
    this.transparentImageView = transparentImageView;
  }

  @NonNull
  public static NFragmentActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the view is added
    // to it.
    return ViewDataBinding.<NFragmentActivityInformationBinding>inflateInternal(inflater, R.layout.n_fragment_activity_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NFragmentActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  public static NFragmentActivityInformationBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from n_fragment_activity_information.
    return (NFragmentActivityInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_fragment_activity_information);
  }
}
