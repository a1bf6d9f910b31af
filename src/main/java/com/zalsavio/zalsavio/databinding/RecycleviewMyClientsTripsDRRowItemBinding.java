/*
 * Gives typed access to a trip row item whose LinearLayout root holds nineteen child views found
 * by id: twelve TextViews, four LinearLayouts, an ImageView, a Button and a plain View. Both
 * inflate overloads build the view tree and hand it to bind. bind checks the ids one by one, in
 * the order the fields are declared, and stops at the first absent one with a NullPointerException
 * naming it. It calls the private constructor only when all nineteen are found, so no field of a
 * returned binding is null. The root is exposed twice, as getRoot() and as itemRowLL.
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

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the row type; the
 * return type narrows to LinearLayout.
 */
public final class RecycleviewMyClientsTripsDRRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awbIv;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final TextView codTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView detailedDescriptionTv;

  @NonNull
  public final LinearLayout headerLL;

  @NonNull
  public final TextView itemDescriptionTv;

  /**
   * Same object as rootView: bind fills it with the root cast, not with a child lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout itemRowLL;

  /**
   * Typed as plain View, so any view class under lastLine_V is accepted; for the typed fields, the
   * generic lookup result is cast on assignment, so a view with the right id but the wrong class
   * fails with ClassCastException.
   */
  @NonNull
  public final View lastLineV;

  @NonNull
  public final TextView mobileNumber2Tv;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberOfPicturesTv;

  @NonNull
  public final TextView referenceNumberTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final LinearLayout returnReasonLL;

  @NonNull
  public final TextView returnReasonTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout submitLL;

  @NonNull
  public final LinearLayout takePhotoLL;

  /**
   * Private, so bind is the only way to build one; it stores what bind found without further
   * checks.
   */
  private RecycleviewMyClientsTripsDRRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awbIv, @NonNull TextView awbTv, @NonNull TextView codTv,
      @NonNull TextView companyTv, @NonNull TextView detailedDescriptionTv,
      @NonNull LinearLayout headerLL, @NonNull TextView itemDescriptionTv,
      @NonNull LinearLayout itemRowLL, @NonNull View lastLineV, @NonNull TextView mobileNumber2Tv,
      @NonNull TextView mobileNumberTv, @NonNull TextView nameTv,
      @NonNull TextView numberOfPicturesTv, @NonNull TextView referenceNumberTv,
      @NonNull TextView remarkTv, @NonNull LinearLayout returnReasonLL,
      @NonNull TextView returnReasonTv, @NonNull Button submitBtn, @NonNull LinearLayout submitLL,
      @NonNull LinearLayout takePhotoLL) {
    this.rootView = rootView;
    this.awbIv = awbIv;
    this.awbTv = awbTv;
    this.codTv = codTv;
    this.companyTv = companyTv;
    this.detailedDescriptionTv = detailedDescriptionTv;
    this.headerLL = headerLL;
    this.itemDescriptionTv = itemDescriptionTv;
    this.itemRowLL = itemRowLL;
    this.lastLineV = lastLineV;
    this.mobileNumber2Tv = mobileNumber2Tv;
    this.mobileNumberTv = mobileNumberTv;
    this.nameTv = nameTv;
    this.numberOfPicturesTv = numberOfPicturesTv;
    this.referenceNumberTv = referenceNumberTv;
    this.remarkTv = remarkTv;
    this.returnReasonLL = returnReasonLL;
    this.returnReasonTv = returnReasonTv;
    this.submitBtn = submitBtn;
    this.submitLL = submitLL;
    this.takePhotoLL = takePhotoLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewMyClientsTripsDRRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the same as inflate(inflater, null, false),
    // so the row is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewMyClientsTripsDRRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the row root
    // rather than parent; parent still provides layout parameters, and the addView below does the
    // attach.
    View root = inflater.inflate(R.layout.recycleview_my_clients_trips_d_r_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewMyClientsTripsDRRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Example: if the layout lacked both cod_Tv and remark_Tv, the break at cod_Tv fires first,
      // id still holds R.id.cod_Tv, and the message names that one; remark_Tv is never checked.
      id = R.id.awb_Iv;
      ImageView awbIv = ViewBindings.findChildViewById(rootView, id);
      if (awbIv == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.cod_Tv;
      TextView codTv = ViewBindings.findChildViewById(rootView, id);
      if (codTv == null) {
        break missingId;
      }

      id = R.id.company_Tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.detailedDescription_Tv;
      TextView detailedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      id = R.id.itemDescription_Tv;
      TextView itemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTv == null) {
        break missingId;
      }

      // The root cast sits mid-sequence but cannot take the missing-id path; a root that is not a
      // LinearLayout throws ClassCastException here instead, after the first seven lookups have
      // succeeded.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.lastLine_V;
      View lastLineV = ViewBindings.findChildViewById(rootView, id);
      if (lastLineV == null) {
        break missingId;
      }

      id = R.id.mobileNumber2_Tv;
      TextView mobileNumber2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber2Tv == null) {
        break missingId;
      }

      id = R.id.mobileNumber_Tv;
      TextView mobileNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTv == null) {
        break missingId;
      }

      id = R.id.name_Tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberOfPictures_Tv;
      TextView numberOfPicturesTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPicturesTv == null) {
        break missingId;
      }

      id = R.id.referenceNumber_Tv;
      TextView referenceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberTv == null) {
        break missingId;
      }

      id = R.id.remark_Tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.returnReason_LL;
      LinearLayout returnReasonLL = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonLL == null) {
        break missingId;
      }

      id = R.id.returnReason_Tv;
      TextView returnReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonTv == null) {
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

      return new RecycleviewMyClientsTripsDRRowItemBinding((LinearLayout) rootView, awbIv, awbTv,
          codTv, companyTv, detailedDescriptionTv, headerLL, itemDescriptionTv, itemRowLL, lastLineV,
          mobileNumber2Tv, mobileNumberTv, nameTv, numberOfPicturesTv, referenceNumberTv, remarkTv,
          returnReasonLL, returnReasonTv, submitBtn, submitLL, takePhotoLL);
    }
    // id holds the value assigned right before the lookup that broke out; getResourceName converts
    // it to its full resource name, and an id these Resources do not know would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
