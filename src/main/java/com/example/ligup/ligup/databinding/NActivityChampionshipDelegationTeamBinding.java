/*
 * Gives typed references to the three views of the delegation team layout: a back button, a title
 * and a view pager. A subclass supplies them through the protected constructor after finding them
 * in the tree. The static inflate and bind methods delegate to ViewDataBinding with this layout's
 * resource id and the default binding component. With no layout variables, callers read the fields
 * directly after obtaining an instance.
 */
package com.example.ligup.ligup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.ligup.ligup.R;

/**
 * Binding for the n_activity_championship_delegation_team layout.
 */
public abstract class NActivityChampionshipDelegationTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes the views in this order, which here happens to match their slot order.
   */
  protected NActivityChampionshipDelegationTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      TextView titleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NActivityChampionshipDelegationTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates n_activity_championship_delegation_team, adding the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<NActivityChampionshipDelegationTeamBinding>inflateInternal(inflater, R.layout.n_activity_championship_delegation_team, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NActivityChampionshipDelegationTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  public static NActivityChampionshipDelegationTeamBinding bind(@NonNull View view) {
    // Casts the binding found for the view; the view must come from the delegation team layout.
    return (NActivityChampionshipDelegationTeamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_activity_championship_delegation_team);
  }
}
