/*
 * Binds the store-item-location screen: a FrameLayout root with a start-trip Button and a
 * LinearLayout that holds the arrived and cancel-trip Buttons. inflate creates the view tree and
 * passes it to bind. bind resolves all four ids in order and throws on the first absent one, so a
 * constructed binding always has every field set.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityStoreItemLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout arrivedAndCancelTripLL;

  @NonNull
  public final Button arrivedTripBtn;

  @NonNull
  public final Button cancelTripBtn;

  @NonNull
  public final Button startTripBtn;

  private ActivityStoreItemLocationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout arrivedAndCancelTripLL, @NonNull Button arrivedTripBtn,
      @NonNull Button cancelTripBtn, @NonNull Button startTripBtn) {
    this.rootView = rootView;
    this.arrivedAndCancelTripLL = arrivedAndCancelTripLL;
    this.arrivedTripBtn = arrivedTripBtn;
    this.cancelTripBtn = cancelTripBtn;
    this.startTripBtn = startTripBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_item_location, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // The LinearLayout is looked up first and its two Buttons after it; the Buttons are searched
    // from rootView rather than from the LinearLayout, so they are found wherever they sit in the
    // tree. startTrip_btn is checked last, so if both it and arrivedTrip_Btn are missing, only
    // arrivedTrip_Btn is reported.
    missingId: {
      id = R.id.arrivedAndCancelTrip_LL;
      LinearLayout arrivedAndCancelTripLL = ViewBindings.findChildViewById(rootView, id);
      if (arrivedAndCancelTripLL == null) {
        break missingId;
      }

      id = R.id.arrivedTrip_Btn;
      Button arrivedTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTripBtn == null) {
        break missingId;
      }

      id = R.id.cancelTrip_Btn;
      Button cancelTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripBtn == null) {
        break missingId;
      }

      id = R.id.startTrip_btn;
      Button startTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTripBtn == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ActivityStoreItemLocationBinding((FrameLayout) rootView, arrivedAndCancelTripLL,
          arrivedTripBtn, cancelTripBtn, startTripBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
