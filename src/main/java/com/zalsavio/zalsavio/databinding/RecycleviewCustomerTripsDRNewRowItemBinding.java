/*
 * Gives typed, final references to every required view of one list row layout, so callers can fill
 * the row without repeated id lookups. Either inflate overload builds the view tree from the row
 * layout resource and passes its root to bind, which can also be called directly on a tree built
 * elsewhere. bind looks up each child in a fixed order and throws on the first absent id, so any
 * instance that exists holds only non-null views. The root LinearLayout is exposed both through
 * getRoot and as itemRowLL.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

/**
 * Instances come only from bind through the private constructor. The class holds view references
 * and no other state, so one instance belongs to one inflated row tree.
 */
public final class RecycleviewCustomerTripsDRNewRowItemBinding implements ViewBinding {
  /**
   * Root of the row tree returned by getRoot. It is the same object that itemRowLL refers to,
   * because bind passes the root for both.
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
  public final TextView codTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView detailedDescriptionTv;

  /**
   * Held as a RelativeLayout, so the row layout must declare header_LL with that type or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout headerLL;

  @NonNull
  public final LinearLayout itemContentLL;

  @NonNull
  public final TextView itemDescriptionTv;

  @NonNull
  public final TextView itemIndexOneTv;

  @NonNull
  public final TextView itemIndexTwoTv;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final View lastLineV;

  @NonNull
  public final TextView mobileNumber2Tv;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView reattemptIv;

  @NonNull
  public final TextView referenceNumberTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final LinearLayout returnReasonLL;

  @NonNull
  public final TextView returnReasonTv;

  /**
   * Stores the references as given, with no checks of its own. The only caller is bind, which
   * reaches this call only after every lookup has returned a view.
   */
  private RecycleviewCustomerTripsDRNewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowLeftIv, @NonNull ImageView arrowRightIv, @NonNull TextView awbTv,
      @NonNull TextView codTv, @NonNull TextView companyTv, @NonNull TextView detailedDescriptionTv,
      @NonNull RelativeLayout headerLL, @NonNull LinearLayout itemContentLL,
      @NonNull TextView itemDescriptionTv, @NonNull TextView itemIndexOneTv,
      @NonNull TextView itemIndexTwoTv, @NonNull LinearLayout itemRowLL, @NonNull View lastLineV,
      @NonNull TextView mobileNumber2Tv, @NonNull TextView mobileNumberTv, @NonNull TextView nameTv,
      @NonNull ImageView reattemptIv, @NonNull TextView referenceNumberTv,
      @NonNull TextView remarkTv, @NonNull LinearLayout returnReasonLL,
      @NonNull TextView returnReasonTv) {
    this.rootView = rootView;
    this.arrowLeftIv = arrowLeftIv;
    this.arrowRightIv = arrowRightIv;
    this.awbTv = awbTv;
    this.codTv = codTv;
    this.companyTv = companyTv;
    this.detailedDescriptionTv = detailedDescriptionTv;
    this.headerLL = headerLL;
    this.itemContentLL = itemContentLL;
    this.itemDescriptionTv = itemDescriptionTv;
    this.itemIndexOneTv = itemIndexOneTv;
    this.itemIndexTwoTv = itemIndexTwoTv;
    this.itemRowLL = itemRowLL;
    this.lastLineV = lastLineV;
    this.mobileNumber2Tv = mobileNumber2Tv;
    this.mobileNumberTv = mobileNumberTv;
    this.nameTv = nameTv;
    this.reattemptIv = reattemptIv;
    this.referenceNumberTv = referenceNumberTv;
    this.remarkTv = remarkTv;
    this.returnReasonLL = returnReasonLL;
    this.returnReasonTv = returnReasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewCustomerTripsDRNewRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCustomerTripsDRNewRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that this method decides attachment itself.
    // Passing parent still lets the inflater build layout params for the root that match the
    // parent's type.
    View root = inflater.inflate(R.layout.recycleview_customer_trips_d_r_new_row_item, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCustomerTripsDRNewRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for. The only way through to a result is the return at the end of the block.
    missingId: {
      id = R.id.arrowLeft_Iv;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      ImageView arrowLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftIv == null) {
        break missingId;
      }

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
      RelativeLayout headerLL = ViewBindings.findChildViewById(rootView, id);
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

      // The root must itself be a LinearLayout. If it is not, this cast throws ClassCastException
      // before the remaining lookups run.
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

      id = R.id.reattempt_Iv;
      ImageView reattemptIv = ViewBindings.findChildViewById(rootView, id);
      if (reattemptIv == null) {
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

      return new RecycleviewCustomerTripsDRNewRowItemBinding((LinearLayout) rootView, arrowLeftIv,
          arrowRightIv, awbTv, codTv, companyTv, detailedDescriptionTv, headerLL, itemContentLL,
          itemDescriptionTv, itemIndexOneTv, itemIndexTwoTv, itemRowLL, lastLineV, mobileNumber2Tv,
          mobileNumberTv, nameTv, reattemptIv, referenceNumberTv, remarkTv, returnReasonLL,
          returnReasonTv);
    }
    // Turns the integer id into its full resource name. For example, if every lookup up to
    // itemIndexTwo_Tv succeeds but lastLine_V is absent, id was last set to R.id.lastLine_V and
    // the message ends with id/lastLine_V.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view therefore fails here when the row is bound, not later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
