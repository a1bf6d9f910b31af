/*
 * Binds the recycleview_returned_stores_row_item layout to twelve typed public fields, so callers
 * can read and set its views without looking up ids. inflate builds the tree from that layout,
 * attaches it to a parent if asked, and passes the root to bind. bind resolves eleven ids under
 * the root in a fixed order and only then calls the private constructor. The first id that
 * resolves to null stops binding with a NullPointerException that names it.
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

public final class RecycleviewReturnedStoresRowItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. A root of any other type makes bind throw
   * ClassCastException.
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
   * Not looked up: bind stores the root itself here, so this field and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemRowLL;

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
  public final LinearLayout takePhotoLL;

  @NonNull
  public final TextView weightTv;

  /**
   * Private, so instances come only from bind, which passes only views it found. No checks are
   * repeated here.
   */
  private RecycleviewReturnedStoresRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awbIv, @NonNull TextView awbTv, @NonNull TextView dimensionsTv,
      @NonNull LinearLayout headerLL, @NonNull LinearLayout itemRowLL,
      @NonNull TextView numberOfPicturesTv, @NonNull Button pickupBtn,
      @NonNull TextView referenceNumberTv, @NonNull Button submitBtn,
      @NonNull LinearLayout submitLL, @NonNull LinearLayout takePhotoLL,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.awbIv = awbIv;
    this.awbTv = awbTv;
    this.dimensionsTv = dimensionsTv;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.numberOfPicturesTv = numberOfPicturesTv;
    this.pickupBtn = pickupBtn;
    this.referenceNumberTv = referenceNumberTv;
    this.submitBtn = submitBtn;
    this.submitLL = submitLL;
    this.takePhotoLL = takePhotoLL;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static RecycleviewReturnedStoresRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewReturnedStoresRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root and not the parent. A non-null
    // parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.recycleview_returned_stores_row_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding the eleven required ids under it.
   */
  @NonNull
  public static RecycleviewReturnedStoresRowItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of the block happens only through a break, and id is left at the failing lookup.
    // Example: if pickupBtn is absent, the five earlier lookups pass and the exception names the
    // pickupBtn id.
    missingId: {
      id = R.id.awb_Iv;
      // findChildViewById searches under the root and returns null on a miss. A view with the
      // right id but the wrong type throws ClassCastException here instead.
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

      // The root is cast only after the first four lookups succeed, so a missing earlier view is
      // reported before a wrong root type.
      LinearLayout itemRowLL = (LinearLayout) rootView;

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

      id = R.id.takePhoto_LL;
      LinearLayout takePhotoLL = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLL == null) {
        break missingId;
      }

      id = R.id.weight_Tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast a second time for rootView.
      return new RecycleviewReturnedStoresRowItemBinding((LinearLayout) rootView, awbIv, awbTv,
          dimensionsTv, headerLL, itemRowLL, numberOfPicturesTv, pickupBtn, referenceNumberTv,
          submitBtn, submitLL, takePhotoLL, weightTv);
    }
    // Converts the failing numeric id to its full resource name and reports it in a
    // NullPointerException; only the first missing id appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
