/*
 * Binds the activity_pickup layout: a LinearLayout root with an ImageView, two LinearLayouts, a
 * RecyclerView, a Spinner and a TextView. inflate produces the root and passes it to bind. bind
 * looks up the six ids in the order assignAll_Iv, barcodeItems_LL, list_RV, pickupAll_LL, spinner,
 * totalTV, and it calls the private constructor only when all of them are present. The public
 * fields are final, so the view references stay fixed for the life of the binding.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assignAllIv;

  @NonNull
  public final LinearLayout barcodeItemsLL;

  @NonNull
  public final RecyclerView listRV;

  @NonNull
  public final LinearLayout pickupAllLL;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView totalTV;

  private ActivityPickupBinding(@NonNull LinearLayout rootView, @NonNull ImageView assignAllIv,
      @NonNull LinearLayout barcodeItemsLL, @NonNull RecyclerView listRV,
      @NonNull LinearLayout pickupAllLL, @NonNull Spinner spinner, @NonNull TextView totalTV) {
    this.rootView = rootView;
    this.assignAllIv = assignAllIv;
    this.barcodeItemsLL = barcodeItemsLL;
    this.listRV = listRV;
    this.pickupAllLL = pickupAllLL;
    this.spinner = spinner;
    this.totalTV = totalTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added by hand below, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.assignAll_Iv;
      ImageView assignAllIv = ViewBindings.findChildViewById(rootView, id);
      if (assignAllIv == null) {
        break missingId;
      }

      id = R.id.barcodeItems_LL;
      LinearLayout barcodeItemsLL = ViewBindings.findChildViewById(rootView, id);
      if (barcodeItemsLL == null) {
        break missingId;
      }

      id = R.id.list_RV;
      RecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.pickupAll_LL;
      LinearLayout pickupAllLL = ViewBindings.findChildViewById(rootView, id);
      if (pickupAllLL == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Last check in the chain. A layout lacking both spinner and totalTV reports only spinner,
      // since the block exits at the first null.
      id = R.id.totalTV;
      TextView totalTV = ViewBindings.findChildViewById(rootView, id);
      if (totalTV == null) {
        break missingId;
      }

      return new ActivityPickupBinding((LinearLayout) rootView, assignAllIv, barcodeItemsLL,
          listRV, pickupAllLL, spinner, totalTV);
    }
    // id here is the id of the failed lookup, turned into its full package:id/name resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
