/*
 * Wraps the item_accept_reject_shipment layout, which exposes no child views, only its
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind,
 * which checks for null and casts.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavio.zalsavio.R;

public final class ItemAcceptRejectShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAcceptRejectShipmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptRejectShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptRejectShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_accept_reject_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptRejectShipmentBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail first, so this check is the only guard against a null
    // root. Without it, null would pass through the cast below and become the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ItemAcceptRejectShipmentBinding((ConstraintLayout) rootView);
  }
}
