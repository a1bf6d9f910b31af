/*
 * Binds the toolbar_my_shipments_warehouse layout, a RelativeLayout toolbar with a barcode icon
 * and a warehouse text view, to typed fields. inflate builds the tree and passes the root to bind,
 * which finds both children by ID and throws if either is absent.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ToolbarMyShipmentsWarehouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeIv;

  @NonNull
  public final TextView warehouseTv;

  private ToolbarMyShipmentsWarehouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeIv, @NonNull TextView warehouseTv) {
    this.rootView = rootView;
    this.barcodeIv = barcodeIv;
    this.warehouseTv = warehouseTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMyShipmentsWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMyShipmentsWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root, not parent, so bind gets the toolbar itself; adding it by
    // hand below happens only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_my_shipments_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMyShipmentsWarehouseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child; barcode_Iv is
    // checked first, so when both are absent only it is reported.
    missingId: {
      id = R.id.barcode_Iv;
      ImageView barcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIv == null) {
        break missingId;
      }

      id = R.id.warehouse_Tv;
      TextView warehouseTv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails with
      // ClassCastException.
      return new ToolbarMyShipmentsWarehouseBinding((RelativeLayout) rootView, barcodeIv,
          warehouseTv);
    }
    // Converts the ID into its resource name so the message says which of the two views the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
