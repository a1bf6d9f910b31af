/*
 * Binds the recycleview_store_items_row_item layout to sixteen typed public fields: the same views
 * as RecycleviewReturnedStoresRowItemBinding, plus two advance-payment views, takePhotoIV and
 * unableToPickupBtn. inflate builds the tree from that layout, attaches it to a parent if asked,
 * and passes the root to bind. bind resolves fifteen ids under the root in a fixed order and calls
 * the private constructor only when all of them are found. The first missing id stops binding with
 * a NullPointerException that names it.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class RecycleviewStoreItemsRowItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awbIv;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final TextView dimensionsTv;

  @NonNull
  public final LinearLayout headerLL;

  /**
   * Not found by id: bind stores the root here, so itemRowLL and getRoot() refer to the same
   * object.
   */
  @NonNull
  public final LinearLayout itemRowLL;

  /**
   * Required like every other field. A layout without iv_advance_payment cannot be bound, even if
   * callers never use this view.
   */
  @NonNull
  public final ImageView ivAdvancePayment;

  @NonNull
  public final LinearLayout llAdvancePayment;

  @NonNull
  public final TextView numberOfPicturesTv;

  @NonNull
  public final Button pickupBtn;

  @NonNull
  public final TextView referenceNumberTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout submitLL;

  @NonNull
  public final ImageView takePhotoIV;

  @NonNull
  public final LinearLayout takePhotoLL;

  @NonNull
  public final Button unableToPickupBtn;

  @NonNull
  public final TextView weightTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * stored as given.
   */
  private RecycleviewStoreItemsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awbIv, @NonNull TextView awbTv, @NonNull TextView dimensionsTv,
      @NonNull LinearLayout headerLL, @NonNull LinearLayout itemRowLL,
      @NonNull ImageView ivAdvancePayment, @NonNull LinearLayout llAdvancePayment,
      @NonNull TextView numberOfPicturesTv, @NonNull Button pickupBtn,
      @NonNull TextView referenceNumberTv, @NonNull Button submitBtn,
      @NonNull LinearLayout submitLL, @NonNull ImageView takePhotoIV,
      @NonNull LinearLayout takePhotoLL, @NonNull Button unableToPickupBtn,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.awbIv = awbIv;
    this.awbTv = awbTv;
    this.dimensionsTv = dimensionsTv;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.ivAdvancePayment = ivAdvancePayment;
    this.llAdvancePayment = llAdvancePayment;
    this.numberOfPicturesTv = numberOfPicturesTv;
    this.pickupBtn = pickupBtn;
    this.referenceNumberTv = referenceNumberTv;
    this.submitBtn = submitBtn;
    this.submitLL = submitLL;
    this.takePhotoIV = takePhotoIV;
    this.takePhotoLL = takePhotoLL;
    this.unableToPickupBtn = unableToPickupBtn;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static RecycleviewStoreItemsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewStoreItemsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. A non-null parent is used only to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.recycleview_store_items_row_item, parent, false);
    // Attaching is done here instead. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains all fifteen ids under that
   * root.
   */
  @NonNull
  public static RecycleviewStoreItemsRowItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block is left only through a break, with id holding the failing lookup. Example: if
    // iv_advance_payment is missing, the four lookups before it and the root cast succeed, id
    // equals R.id.iv_advance_payment, and the exception names it.
    missingId: {
      id = R.id.awb_Iv;
      // findChildViewById searches under the root and returns null on a miss. A view with this id
      // but another type throws ClassCastException at the assignment.
      ImageView awbIv = ViewBindings.findChildViewById(rootView, id);
      if (awbIv == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.dimensions_Tv;
      TextView dimensionsTv = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTv == null) {
        break missingId;
      }

      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // The root cast comes after the first four lookups, so a missing awb_Iv, awb_Tv,
      // dimensions_Tv or header_LL is reported before a wrong root type.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.iv_advance_payment;
      ImageView ivAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvancePayment == null) {
        break missingId;
      }

      id = R.id.ll_advance_payment;
      LinearLayout llAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancePayment == null) {
        break missingId;
      }

      id = R.id.numberOfPictures_Tv;
      TextView numberOfPicturesTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPicturesTv == null) {
        break missingId;
      }

      id = R.id.pickupBtn;
      Button pickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickupBtn == null) {
        break missingId;
      }

      id = R.id.referenceNumber_Tv;
      TextView referenceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_LL;
      LinearLayout submitLL = ViewBindings.findChildViewById(rootView, id);
      if (submitLL == null) {
        break missingId;
      }

      // takePhotoIV and takePhoto_LL are separate ids, and both are required, so a layout that has
      // only one of them fails here or at the next lookup.
      id = R.id.takePhotoIV;
      ImageView takePhotoIV = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIV == null) {
        break missingId;
      }

      id = R.id.takePhoto_LL;
      LinearLayout takePhotoLL = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLL == null) {
        break missingId;
      }

      id = R.id.unableToPickupBtn;
      Button unableToPickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (unableToPickupBtn == null) {
        break missingId;
      }

      id = R.id.weight_Tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned a view. The root is cast again for
      // rootView.
      return new RecycleviewStoreItemsRowItemBinding((LinearLayout) rootView, awbIv, awbTv,
          dimensionsTv, headerLL, itemRowLL, ivAdvancePayment, llAdvancePayment, numberOfPicturesTv,
          pickupBtn, referenceNumberTv, submitBtn, submitLL, takePhotoIV, takePhotoLL,
          unableToPickupBtn, weightTv);
    }
    // Converts the failing numeric id to its full resource name for the message. Only the first
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
