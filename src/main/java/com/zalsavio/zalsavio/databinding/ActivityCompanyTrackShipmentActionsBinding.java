/*
 * Binds the activity_company_track_shipment_actions layout, a LinearLayout root holding a TextView
 * and a CustomRecyclerView, into one object. inflate creates the layout and passes it to bind.
 * bind looks up both children by id and either builds the binding or throws, naming the missing
 * id.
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

public final class ActivityCompanyTrackShipmentActionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final CustomRecyclerView listRV;

  private ActivityCompanyTrackShipmentActionsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCompanyTrackShipmentActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyTrackShipmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the view comes back
    // detached, and the root's XML layout params are not applied.
    View root = inflater.inflate(R.layout.activity_company_track_shipment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyTrackShipmentActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.list_RV;
      // Checked after awb_Tv, so when both are absent the exception names awb_Tv.
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      return new ActivityCompanyTrackShipmentActionsBinding((LinearLayout) rootView, awbTv, listRV);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/list_RV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
