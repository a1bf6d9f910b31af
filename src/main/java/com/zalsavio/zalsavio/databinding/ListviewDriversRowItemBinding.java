/*
 * Binds the listview_drivers_row_item layout: four text views (description, name, email and mobile
 * number) and a header LinearLayout, under a LinearLayout root that is also exposed as itemRowLL.
 * The inflate overloads inflate the layout unattached, optionally add it to the given parent, and
 * hand the root to bind. bind performs five lookups by id in a fixed order and takes the row from
 * the root without a lookup. The first missing id stops binding with a NullPointerException that
 * names that resource.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ListviewDriversRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailedDescriptionTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout headerLL;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final TextView mobileNoTv;

  /**
   * The private constructor only stores references; every null check happens in bind, which is the
   * only caller shown.
   */
  private ListviewDriversRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailedDescriptionTv, @NonNull TextView driverNameTv,
      @NonNull TextView emailTv, @NonNull LinearLayout headerLL, @NonNull LinearLayout itemRowLL,
      @NonNull TextView mobileNoTv) {
    this.rootView = rootView;
    this.detailedDescriptionTv = detailedDescriptionTv;
    this.driverNameTv = driverNameTv;
    this.emailTv = emailTv;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.mobileNoTv = mobileNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewDriversRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewDriversRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_drivers_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewDriversRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in constructor-argument order: detailedDescription_Tv, driverName_Tv,
      // email_Tv, header_LL and then mobileNo_Tv. The error therefore reports the earliest of
      // these that is missing.
      id = R.id.detailedDescription_Tv;
      TextView detailedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.driverName_Tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.email_Tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // headerLL is a child found by id, unlike itemRowLL, so the header is a separate
      // LinearLayout nested inside the row.
      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // This step sits between two lookups but reassigns no id and cannot break, so a failure at
      // the next lookup still reports mobileNo_Tv correctly.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      // mobileNo_Tv is checked last, so it appears in the error only when the four earlier ids
      // were all found.
      id = R.id.mobileNo_Tv;
      TextView mobileNoTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoTv == null) {
        break missingId;
      }

      return new ListviewDriversRowItemBinding((LinearLayout) rootView, detailedDescriptionTv,
          driverNameTv, emailTv, headerLL, itemRowLL, mobileNoTv);
    }
    // The exception message combines the fixed prefix with the resource name of the id that broke
    // out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
