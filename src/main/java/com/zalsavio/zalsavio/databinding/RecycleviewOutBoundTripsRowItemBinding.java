/*
 * Holds typed references to the views of the recycleview_out_bound_trips_row_item layout, so
 * callers reach them through fields instead of repeated id lookups; one of those views is a
 * SignaturePad from the gcacace signature library. Control runs from inflate to bind: inflate
 * builds the view tree from the layout resource, adds it to a parent if asked, and passes the root
 * to bind. bind looks up each required id under the root in a fixed order and calls the private
 * constructor only at the end, so an instance exists only when every view was found. The first id
 * that is not found stops binding with a NullPointerException that names that id.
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalsavio.zalsavio.R;

public final class RecycleviewOutBoundTripsRowItemBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awbIv;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final LinearLayout checkDeliveredLL;

  @NonNull
  public final ImageView clearPadIv;

  @NonNull
  public final ImageView closePadIv;

  @NonNull
  public final TextView codTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final Button customerDeliveredBtn;

  @NonNull
  public final TextView detailedDescriptionTv;

  @NonNull
  public final LinearLayout headerLL;

  /**
   * This view is not looked up by id. bind assigns the root itself here, so itemRowLL and
   * getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final TextView mobileNumber2Tv;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberOfPicturesTv;

  @NonNull
  public final Button recShipmentBtn;

  @NonNull
  public final TextView referenceNumberTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView returnToCompanyWarehouseTv;

  @NonNull
  public final TextView savePadIv;

  @NonNull
  public final LinearLayout signatureLL;

  /**
   * Signature-capture widget from the gcacace library. bind requires the signature_pad id just
   * like every other view, so a layout without it cannot be bound.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout submitLL;

  @NonNull
  public final LinearLayout takePhotoLL;

  @NonNull
  public final Button unableRecieveBtn;

  /**
   * Private, so bind is the only way to create an instance. It stores the references exactly as
   * given, with no checks, and relies on bind to pass only views it actually found.
   */
  private RecycleviewOutBoundTripsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awbIv, @NonNull TextView awbTv, @NonNull LinearLayout checkDeliveredLL,
      @NonNull ImageView clearPadIv, @NonNull ImageView closePadIv, @NonNull TextView codTv,
      @NonNull TextView companyTv, @NonNull Button customerDeliveredBtn,
      @NonNull TextView detailedDescriptionTv, @NonNull LinearLayout headerLL,
      @NonNull LinearLayout itemRowLL, @NonNull TextView mobileNumber2Tv,
      @NonNull TextView mobileNumberTv, @NonNull TextView nameTv,
      @NonNull TextView numberOfPicturesTv, @NonNull Button recShipmentBtn,
      @NonNull TextView referenceNumberTv, @NonNull TextView remarkTv,
      @NonNull TextView returnToCompanyWarehouseTv, @NonNull TextView savePadIv,
      @NonNull LinearLayout signatureLL, @NonNull SignaturePad signaturePad,
      @NonNull Button submitBtn, @NonNull LinearLayout submitLL,
      @NonNull LinearLayout takePhotoLL, @NonNull Button unableRecieveBtn) {
    this.rootView = rootView;
    this.awbIv = awbIv;
    this.awbTv = awbTv;
    this.checkDeliveredLL = checkDeliveredLL;
    this.clearPadIv = clearPadIv;
    this.closePadIv = closePadIv;
    this.codTv = codTv;
    this.companyTv = companyTv;
    this.customerDeliveredBtn = customerDeliveredBtn;
    this.detailedDescriptionTv = detailedDescriptionTv;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.mobileNumber2Tv = mobileNumber2Tv;
    this.mobileNumberTv = mobileNumberTv;
    this.nameTv = nameTv;
    this.numberOfPicturesTv = numberOfPicturesTv;
    this.recShipmentBtn = recShipmentBtn;
    this.referenceNumberTv = referenceNumberTv;
    this.remarkTv = remarkTv;
    this.returnToCompanyWarehouseTv = returnToCompanyWarehouseTv;
    this.savePadIv = savePadIv;
    this.signatureLL = signatureLL;
    this.signaturePad = signaturePad;
    this.submitBtn = submitBtn;
    this.submitLL = submitLL;
    this.takePhotoLL = takePhotoLL;
    this.unableRecieveBtn = unableRecieveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewOutBoundTripsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewOutBoundTripsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.recycleview_out_bound_trips_row_item, parent, false);
    // Attaching is done here with addView instead. Calling with attachToParent true and a null
    // parent throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a tree that is already inflated. It runs 25 id lookups, and only the root is taken
   * without a lookup.
   */
  @NonNull
  public static RecycleviewOutBoundTripsRowItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out, and id
    // then still holds the failing id. Example: if cod_Tv is missing, the five lookups before it
    // succeed, id equals R.id.cod_Tv at the break, and the exception names that id.
    missingId: {
      id = R.id.awb_Iv;
      // findChildViewById searches the views under the root, not the root itself. A null result is
      // the only failure this code checks. A view that has this id but is not an ImageView throws
      // ClassCastException at the assignment.
      ImageView awbIv = ViewBindings.findChildViewById(rootView, id);
      if (awbIv == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.checkDelivered_LL;
      LinearLayout checkDeliveredLL = ViewBindings.findChildViewById(rootView, id);
      if (checkDeliveredLL == null) {
        break missingId;
      }

      id = R.id.clearPad_Iv;
      ImageView clearPadIv = ViewBindings.findChildViewById(rootView, id);
      if (clearPadIv == null) {
        break missingId;
      }

      id = R.id.closePad_Iv;
      ImageView closePadIv = ViewBindings.findChildViewById(rootView, id);
      if (closePadIv == null) {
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

      id = R.id.customerDeliveredBtn;
      Button customerDeliveredBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDeliveredBtn == null) {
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

      // The root is cast here, after header_LL has been found. A root that is not a LinearLayout
      // therefore throws ClassCastException only when the first ten lookups succeed; if one of
      // them fails, the NullPointerException path is taken first.
      LinearLayout itemRowLL = (LinearLayout) rootView;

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

      id = R.id.recShipmentBtn;
      Button recShipmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (recShipmentBtn == null) {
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

      id = R.id.returnToCompanyWarehouse_Tv;
      TextView returnToCompanyWarehouseTv = ViewBindings.findChildViewById(rootView, id);
      if (returnToCompanyWarehouseTv == null) {
        break missingId;
      }

      id = R.id.savePad_Iv;
      // Looked up as a TextView, so the view with the savePad_Iv id must be a TextView or a
      // subclass of it for this assignment to succeed.
      TextView savePadIv = ViewBindings.findChildViewById(rootView, id);
      if (savePadIv == null) {
        break missingId;
      }

      id = R.id.signature_LL;
      LinearLayout signatureLL = ViewBindings.findChildViewById(rootView, id);
      if (signatureLL == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The widget with the signature_pad id must be a SignaturePad or a subclass of it; any other
      // view with that id fails the cast.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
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

      id = R.id.unableRecieveBtn;
      Button unableRecieveBtn = ViewBindings.findChildViewById(rootView, id);
      if (unableRecieveBtn == null) {
        break missingId;
      }

      // Reached only after all 25 lookups have returned a view. The root is cast again to fill the
      // private rootView field.
      return new RecycleviewOutBoundTripsRowItemBinding((LinearLayout) rootView, awbIv, awbTv,
          checkDeliveredLL, clearPadIv, closePadIv, codTv, companyTv, customerDeliveredBtn,
          detailedDescriptionTv, headerLL, itemRowLL, mobileNumber2Tv, mobileNumberTv, nameTv,
          numberOfPicturesTv, recShipmentBtn, referenceNumberTv, remarkTv, returnToCompanyWarehouseTv,
          savePadIv, signatureLL, signaturePad, submitBtn, submitLL, takePhotoLL, unableRecieveBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: " followed by the full name of the cod_Tv
    // id. Only the first missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
