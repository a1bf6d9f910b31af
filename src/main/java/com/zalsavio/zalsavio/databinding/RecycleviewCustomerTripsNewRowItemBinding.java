/*
 * Gives typed, final references to every required view of one list row layout, including a
 * SignaturePad from the gcacace signature pad library, buttons and image views, so callers can
 * fill and wire the row without id lookups. Either inflate overload builds the tree from the row
 * layout resource and passes its root to bind; bind may also be called directly on an existing
 * tree. bind resolves each child in a fixed order and throws on the first id it cannot find, so
 * any instance that exists holds only non-null views. The root LinearLayout is exposed both by
 * getRoot and as itemRowLL.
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

/**
 * Instances are created only inside bind. Each one holds references into exactly one row tree and
 * keeps no other state.
 */
public final class RecycleviewCustomerTripsNewRowItemBinding implements ViewBinding {
  /**
   * Root of the row tree returned by getRoot; bind passes the same object for itemRowLL.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowLeftIv;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final ImageView chatIv;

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
  public final ImageView customerDeliveredIv;

  /**
   * Held as a Button, as is returnAllBtn. Both must be declared as Button or a subclass in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Button deliveredAllBtn;

  @NonNull
  public final TextView detailedDescriptionTv;

  /**
   * A LinearLayout here, so header_LL in this row layout must be a LinearLayout or subclass for
   * bind to accept it.
   */
  @NonNull
  public final LinearLayout headerLL;

  @NonNull
  public final LinearLayout itemContentLL;

  @NonNull
  public final TextView itemDescriptionTv;

  @NonNull
  public final TextView itemIndexOneTv;

  @NonNull
  public final TextView itemIndexTwoTv;

  /**
   * Filled from the root itself rather than by an id search, so it always refers to the same
   * object as rootView.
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
  public final TextView referenceNumberTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final Button returnAllBtn;

  @NonNull
  public final TextView returnToCompanyWarehouseTv;

  /**
   * Held as a TextView, while the other pad controls are image views. Code using it gets TextView
   * methods, and the layout must declare savePad_Iv as a TextView or subclass.
   */
  @NonNull
  public final TextView savePadIv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout signatureLL;

  /**
   * View type from the signature pad library. bind finds it by id like any other child, so that
   * class must be the declared type of signature_pad in the layout.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final LinearLayout takePhotoLL;

  @NonNull
  public final ImageView unableRecieveIv;

  @NonNull
  public final ImageView whatsAppWithMessageIv;

  @NonNull
  public final ImageView whatsAppWithoutMessageIv;

  /**
   * Stores the references it receives without checking them. bind calls it only once every lookup
   * has produced a view.
   */
  private RecycleviewCustomerTripsNewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowLeftIv, @NonNull ImageView arrowRightIv, @NonNull TextView awbTv,
      @NonNull ImageView chatIv, @NonNull LinearLayout checkDeliveredLL,
      @NonNull ImageView clearPadIv, @NonNull ImageView closePadIv, @NonNull TextView codTv,
      @NonNull TextView companyTv, @NonNull ImageView customerDeliveredIv,
      @NonNull Button deliveredAllBtn, @NonNull TextView detailedDescriptionTv,
      @NonNull LinearLayout headerLL, @NonNull LinearLayout itemContentLL,
      @NonNull TextView itemDescriptionTv, @NonNull TextView itemIndexOneTv,
      @NonNull TextView itemIndexTwoTv, @NonNull LinearLayout itemRowLL,
      @NonNull TextView mobileNumber2Tv, @NonNull TextView mobileNumberTv, @NonNull TextView nameTv,
      @NonNull TextView numberOfPicturesTv, @NonNull TextView referenceNumberTv,
      @NonNull TextView remarkTv, @NonNull Button returnAllBtn,
      @NonNull TextView returnToCompanyWarehouseTv, @NonNull TextView savePadIv,
      @NonNull ImageView selectIv, @NonNull LinearLayout signatureLL,
      @NonNull SignaturePad signaturePad, @NonNull LinearLayout takePhotoLL,
      @NonNull ImageView unableRecieveIv, @NonNull ImageView whatsAppWithMessageIv,
      @NonNull ImageView whatsAppWithoutMessageIv) {
    this.rootView = rootView;
    this.arrowLeftIv = arrowLeftIv;
    this.arrowRightIv = arrowRightIv;
    this.awbTv = awbTv;
    this.chatIv = chatIv;
    this.checkDeliveredLL = checkDeliveredLL;
    this.clearPadIv = clearPadIv;
    this.closePadIv = closePadIv;
    this.codTv = codTv;
    this.companyTv = companyTv;
    this.customerDeliveredIv = customerDeliveredIv;
    this.deliveredAllBtn = deliveredAllBtn;
    this.detailedDescriptionTv = detailedDescriptionTv;
    this.headerLL = headerLL;
    this.itemContentLL = itemContentLL;
    this.itemDescriptionTv = itemDescriptionTv;
    this.itemIndexOneTv = itemIndexOneTv;
    this.itemIndexTwoTv = itemIndexTwoTv;
    this.itemRowLL = itemRowLL;
    this.mobileNumber2Tv = mobileNumber2Tv;
    this.mobileNumberTv = mobileNumberTv;
    this.nameTv = nameTv;
    this.numberOfPicturesTv = numberOfPicturesTv;
    this.referenceNumberTv = referenceNumberTv;
    this.remarkTv = remarkTv;
    this.returnAllBtn = returnAllBtn;
    this.returnToCompanyWarehouseTv = returnToCompanyWarehouseTv;
    this.savePadIv = savePadIv;
    this.selectIv = selectIv;
    this.signatureLL = signatureLL;
    this.signaturePad = signaturePad;
    this.takePhotoLL = takePhotoLL;
    this.unableRecieveIv = unableRecieveIv;
    this.whatsAppWithMessageIv = whatsAppWithMessageIv;
    this.whatsAppWithoutMessageIv = whatsAppWithoutMessageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewCustomerTripsNewRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCustomerTripsNewRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Parent is passed only so the inflater can build matching layout
    // params for the root; attachment happens below under this method's control.
    View root = inflater.inflate(R.layout.recycleview_customer_trips_new_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static RecycleviewCustomerTripsNewRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id that was
    // searched for, and control falls to the throw after it. Success leaves only by the return
    // inside.
    missingId: {
      id = R.id.arrowLeft_Iv;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is the case each if tests.
      ImageView arrowLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftIv == null) {
        break missingId;
      }

      // The lookups do not depend on each other, so their order matters only for which missing id
      // is reported first.
      id = R.id.arrowRight_Iv;
      ImageView arrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.chat_Iv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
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

      id = R.id.customerDelivered_Iv;
      ImageView customerDeliveredIv = ViewBindings.findChildViewById(rootView, id);
      if (customerDeliveredIv == null) {
        break missingId;
      }

      id = R.id.deliveredAll_Btn;
      Button deliveredAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveredAllBtn == null) {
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

      id = R.id.itemContent_LL;
      LinearLayout itemContentLL = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLL == null) {
        break missingId;
      }

      id = R.id.itemDescription_Tv;
      TextView itemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.itemIndexOne_Tv;
      TextView itemIndexOneTv = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexOneTv == null) {
        break missingId;
      }

      id = R.id.itemIndexTwo_Tv;
      TextView itemIndexTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexTwoTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException and the
      // lookups below never run.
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

      id = R.id.returnAll_Btn;
      Button returnAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnAllBtn == null) {
        break missingId;
      }

      id = R.id.returnToCompanyWarehouse_Tv;
      TextView returnToCompanyWarehouseTv = ViewBindings.findChildViewById(rootView, id);
      if (returnToCompanyWarehouseTv == null) {
        break missingId;
      }

      id = R.id.savePad_Iv;
      // findChildViewById is generic, so the declared TextView type becomes a cast at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // reaching the null check.
      TextView savePadIv = ViewBindings.findChildViewById(rootView, id);
      if (savePadIv == null) {
        break missingId;
      }

      id = R.id.select_Iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.signature_LL;
      LinearLayout signatureLL = ViewBindings.findChildViewById(rootView, id);
      if (signatureLL == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // Same generic lookup as the others. A null result, meaning no descendant has signature_pad,
      // takes the break like any other missing view.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.takePhoto_LL;
      LinearLayout takePhotoLL = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLL == null) {
        break missingId;
      }

      id = R.id.unableRecieve_Iv;
      ImageView unableRecieveIv = ViewBindings.findChildViewById(rootView, id);
      if (unableRecieveIv == null) {
        break missingId;
      }

      id = R.id.whatsAppWithMessage_Iv;
      ImageView whatsAppWithMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppWithMessageIv == null) {
        break missingId;
      }

      id = R.id.whatsAppWithoutMessage_Iv;
      ImageView whatsAppWithoutMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppWithoutMessageIv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast to LinearLayout again for the
      // root field, a cast already proven by the one for itemRowLL.
      return new RecycleviewCustomerTripsNewRowItemBinding((LinearLayout) rootView, arrowLeftIv,
          arrowRightIv, awbTv, chatIv, checkDeliveredLL, clearPadIv, closePadIv, codTv, companyTv,
          customerDeliveredIv, deliveredAllBtn, detailedDescriptionTv, headerLL, itemContentLL,
          itemDescriptionTv, itemIndexOneTv, itemIndexTwoTv, itemRowLL, mobileNumber2Tv,
          mobileNumberTv, nameTv, numberOfPicturesTv, referenceNumberTv, remarkTv, returnAllBtn,
          returnToCompanyWarehouseTv, savePadIv, selectIv, signatureLL, signaturePad, takePhotoLL,
          unableRecieveIv, whatsAppWithMessageIv, whatsAppWithoutMessageIv);
    }
    // getResourceName gives the full name of the failed id. For example, if every view through
    // whatsAppWithMessage_Iv is found but whatsAppWithoutMessage_Iv is not, id was last set to
    // R.id.whatsAppWithoutMessage_Iv and the message ends with id/whatsAppWithoutMessage_Iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so adding one missing view to the layout may expose
    // the next one on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
