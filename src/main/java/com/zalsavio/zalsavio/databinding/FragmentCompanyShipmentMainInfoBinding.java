/*
 * Binds the layout fragment_company_shipment_main_info, whose root is a LinearLayout, to five
 * typed views: a reference-number input with its container, a camera ImageView, and a store-name
 * row. inflate builds the layout and passes it to bind. bind looks up the five IDs in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class FragmentCompanyShipmentMainInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReferenceNo;

  @NonNull
  public final ImageView openCameraIV;

  /**
   * The field and its ID keep the spelling refrenceNumber, and code that uses them must match it
   * exactly.
   */
  @NonNull
  public final EditText refrenceNumberEt;

  @NonNull
  public final LinearLayout storeNameLL;

  @NonNull
  public final TextView storeNameTv;

  /**
   * Stores the five lookup results unchanged. The two LinearLayout parameters are easy to swap by
   * mistake.
   */
  private FragmentCompanyShipmentMainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReferenceNo, @NonNull ImageView openCameraIV,
      @NonNull EditText refrenceNumberEt, @NonNull LinearLayout storeNameLL,
      @NonNull TextView storeNameTv) {
    this.rootView = rootView;
    this.llReferenceNo = llReferenceNo;
    this.openCameraIV = openCameraIV;
    this.refrenceNumberEt = refrenceNumberEt;
    this.storeNameLL = storeNameLL;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyShipmentMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyShipmentMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, and not the parent, reaches bind. When
    // requested, attachment happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_shipment_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyShipmentMainInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, the block exits with id set to that view's ID, and the lines
    // after the block report it. A view of the wrong class under one of these IDs throws a
    // ClassCastException instead.
    missingId: {
      id = R.id.ll_reference_no;
      LinearLayout llReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (llReferenceNo == null) {
        break missingId;
      }

      id = R.id.openCameraIV;
      ImageView openCameraIV = ViewBindings.findChildViewById(rootView, id);
      if (openCameraIV == null) {
        break missingId;
      }

      id = R.id.refrenceNumber_Et;
      EditText refrenceNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (refrenceNumberEt == null) {
        break missingId;
      }

      id = R.id.storeName_LL;
      LinearLayout storeNameLL = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLL == null) {
        break missingId;
      }

      id = R.id.storeName_Tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentCompanyShipmentMainInfoBinding((LinearLayout) rootView, llReferenceNo,
          openCameraIV, refrenceNumberEt, storeNameLL, storeNameTv);
    }
    // Converts the failing ID to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
