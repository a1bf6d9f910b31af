/*
 * Binds the item_filter_delivered_trips layout, whose root is a CardView that is also exposed as
 * cvFilter. Beneath it are a grouped-trips LinearLayout and two text views. bind takes the root
 * from the argument and finds the other three by id in order. The first missing id causes a
 * NullPointerException that names that resource.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ItemFilterDeliveredTripsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFilter;

  @NonNull
  public final LinearLayout llGroupedTrips;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemFilterDeliveredTripsBinding(@NonNull CardView rootView, @NonNull CardView cvFilter,
      @NonNull LinearLayout llGroupedTrips, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvFilter = cvFilter;
    this.llGroupedTrips = llGroupedTrips;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDeliveredTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDeliveredTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_delivered_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDeliveredTripsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root, so no lookup happens and nothing can break out here; the cast fails
      // immediately if the root is some other view type.
      CardView cvFilter = (CardView) rootView;

      // id is first assigned here, just before the first lookup that can break, so the error path
      // below always has a defined id to report.
      id = R.id.ll_grouped_trips;
      LinearLayout llGroupedTrips = ViewBindings.findChildViewById(rootView, id);
      if (llGroupedTrips == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // cvFilter and rootView refer to the same CardView, so changing one through either field
      // changes the other.
      return new ItemFilterDeliveredTripsBinding((CardView) rootView, cvFilter, llGroupedTrips,
          tvCount, tvName);
    }
    // Reached only through a break; for example, if ll_grouped_trips is found but tv_count is not,
    // the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
