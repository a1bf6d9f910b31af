/*
 * Gives typed access to the six required child views of the fragment_filter_shipments layout and
 * to its ConstraintLayout root. Both inflate methods inflate that layout and hand the root to
 * bind, which looks up each id in turn. bind builds the object through the private constructor
 * only when no id is missing; otherwise it throws and names the first absent id.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class FragmentFilterShipmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only found here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvGroupedTrips;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitle;

  private FragmentFilterShipmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView closeIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvGroupedTrips, @NonNull TextView tvShowAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.rvGroupedTrips = rvGroupedTrips;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, shapes the root's layout parameters. A true attachToParent needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static FragmentFilterShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_shipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterShipmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so a break leaves the absent id in it. With btn_save
    // present and close_icon absent, the message names close_icon.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_grouped_trips;
      RecyclerView rvGroupedTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupedTrips == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires a ConstraintLayout
      // root.
      return new FragmentFilterShipmentsBinding((ConstraintLayout) rootView, btnSave, closeIcon,
          progressBar, rvGroupedTrips, tvShowAll, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
