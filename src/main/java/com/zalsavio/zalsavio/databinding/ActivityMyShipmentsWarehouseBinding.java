/*
 * Holds typed references to the views of the activity_my_shipments_warehouse layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks up five child views by id in a
 * fixed order. bind builds the instance only when every view is found, so each public field is set
 * once and is never null. A missing view stops bind at the first gap and throws a
 * NullPointerException naming that id.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityMyShipmentsWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barcodeItemsLL;

  @NonNull
  public final RecyclerView listRV;

  @NonNull
  public final ImageView pickupAllIv;

  @NonNull
  public final LinearLayout pickupAllLL;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private so that an instance exists only after bind has found every view; the final fields are
   * assigned once here.
   */
  private ActivityMyShipmentsWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeItemsLL, @NonNull RecyclerView listRV,
      @NonNull ImageView pickupAllIv, @NonNull LinearLayout pickupAllLL,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.barcodeItemsLL = barcodeItemsLL;
    this.listRV = listRV;
    this.pickupAllIv = pickupAllIv;
    this.pickupAllLL = pickupAllLL;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShipmentsWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShipmentsWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the explicit addView below. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_shipments_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShipmentsWarehouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.pickupAll_Iv;
      ImageView pickupAllIv = ViewBindings.findChildViewById(rootView, id);
      if (pickupAllIv == null) {
        break missingId;
      }

      id = R.id.pickupAll_LL;
      LinearLayout pickupAllLL = ViewBindings.findChildViewById(rootView, id);
      if (pickupAllLL == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityMyShipmentsWarehouseBinding((LinearLayout) rootView, barcodeItemsLL,
          listRV, pickupAllIv, pickupAllLL, swipeContainer);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if
    // pickupAll_Iv is absent, barcodeItems_LL and list_RV have already been found, pickupAll_LL
    // and swipeContainer are never looked up, and the message names pickupAll_Iv in its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
