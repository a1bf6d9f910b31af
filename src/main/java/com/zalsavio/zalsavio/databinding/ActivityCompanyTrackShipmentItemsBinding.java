/*
 * Binds the activity_company_track_shipment_items layout, a LinearLayout root with a TextView and
 * a CustomRecyclerView, into one object. Callers use inflate, which builds the view tree and calls
 * bind, or call bind directly. bind checks both ids in order, sets each field only after its
 * lookup succeeds, and throws on the first id that is absent.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.CustomRecyclerView;

public final class ActivityCompanyTrackShipmentItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final CustomRecyclerView listRV;

  /**
   * Private, so bind is the only way to get an instance, and its null checks cannot be skipped.
   */
  private ActivityCompanyTrackShipmentItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awbTv, @NonNull CustomRecyclerView listRV) {
    this.rootView = rootView;
    this.awbTv = awbTv;
    this.listRV = listRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyTrackShipmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyTrackShipmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_track_shipment_items, parent, false);
    // When attaching, the view is added after inflation through the one-argument addView, which
    // places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyTrackShipmentItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.awb_Tv;
      // awb_Tv is looked up first; if it is missing, the list_RV lookup never runs.
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.list_RV;
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after both lookups succeed.
      return new ActivityCompanyTrackShipmentItemsBinding((LinearLayout) rootView, awbTv, listRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
