/*
 * Holds typed references to the fifteen public view fields of one shipment row, so callers can
 * fill the row without their own lookups. Both inflate methods build the row from its layout and
 * end in bind. bind looks up each child by id in turn and casts the root. It then either returns a
 * binding holding all of them or throws with the resource name of the first view not found. All
 * fields are final and set once in the private constructor.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

/**
 * Row binding for recycleview_company_dashboard_item_assign_driver_row, the shipment record row
 * shared by the assigned-to-driver, stored-in-warehouse and pending-delivery lists. itemRowLL is
 * the root LinearLayout itself, and dividerAddress is typed as a plain View.
 */
public final class RecycleviewCompanyDashboardItemAssignDriverRowBinding implements ViewBinding {
  /**
   * Private, but handed out through getRoot; itemRowLL holds the same object publicly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaLabelTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView codTv;

  @NonNull
  public final TextView deliveryDateTv;

  /**
   * Declared as View, so the lookup below accepts whatever view class the layout puts under this
   * id.
   */
  @NonNull
  public final View dividerAddress;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recipientMobile2Tv;

  @NonNull
  public final TextView recipientMobileTv;

  @NonNull
  public final TextView refrenceNumberTv;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private RecycleviewCompanyDashboardItemAssignDriverRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView areaLabelTv, @NonNull TextView areaTv,
      @NonNull TextView awbTv, @NonNull TextView cityTv, @NonNull TextView codTv,
      @NonNull TextView deliveryDateTv, @NonNull View dividerAddress,
      @NonNull LinearLayout itemRowLL, @NonNull ImageView ivOptions,
      @NonNull LinearLayout llAddress, @NonNull TextView nameTv,
      @NonNull TextView recipientMobile2Tv, @NonNull TextView recipientMobileTv,
      @NonNull TextView refrenceNumberTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.areaLabelTv = areaLabelTv;
    this.areaTv = areaTv;
    this.awbTv = awbTv;
    this.cityTv = cityTv;
    this.codTv = codTv;
    this.deliveryDateTv = deliveryDateTv;
    this.dividerAddress = dividerAddress;
    this.itemRowLL = itemRowLL;
    this.ivOptions = ivOptions;
    this.llAddress = llAddress;
    this.nameTv = nameTv;
    this.recipientMobile2Tv = recipientMobile2Tv;
    this.recipientMobileTv = recipientMobileTv;
    this.refrenceNumberTv = refrenceNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding's View return type with LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RecycleviewCompanyDashboardItemAssignDriverRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root layout_ attributes are not applied and the row comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyDashboardItemAssignDriverRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycleview_company_dashboard_item_assign_driver_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the row is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyDashboardItemAssignDriverRowBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so the exception names the first view that was not found.
    int id;
    // A labeled block lets each failed check jump to the throw below with id still naming that
    // view, while a full pass returns from inside.
    missingId: {
      id = R.id.address_Tv;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.area_label_Tv;
      TextView areaLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (areaLabelTv == null) {
        break missingId;
      }

      id = R.id.area_Tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.city_Tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.cod_Tv;
      TextView codTv = ViewBindings.findChildViewById(rootView, id);
      if (codTv == null) {
        break missingId;
      }

      id = R.id.deliveryDate_Tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.divider_address;
      View dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      // The root itself, so it is cast rather than looked up; a root of another type throws
      // ClassCastException here.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.name_Tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // recipientMobile2_Tv is checked before recipientMobile_Tv, matching the alphabetical field
      // order, so a layout missing both reports the second mobile view.
      id = R.id.recipientMobile2_Tv;
      TextView recipientMobile2Tv = ViewBindings.findChildViewById(rootView, id);
      if (recipientMobile2Tv == null) {
        break missingId;
      }

      id = R.id.recipientMobile_Tv;
      TextView recipientMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientMobileTv == null) {
        break missingId;
      }

      id = R.id.refrenceNumber_Tv;
      TextView refrenceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (refrenceNumberTv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; this cannot fail here because the same cast
      // already passed for itemRowLL.
      return new RecycleviewCompanyDashboardItemAssignDriverRowBinding((LinearLayout) rootView,
          addressTv, areaLabelTv, areaTv, awbTv, cityTv, codTv, deliveryDateTv, dividerAddress,
          itemRowLL, ivOptions, llAddress, nameTv, recipientMobile2Tv, recipientMobileTv,
          refrenceNumberTv);
    }
    // getResourceName gives the id in package:type/name form, such as a name ending in id/awb_Tv;
    // an id the resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, with the resource name appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
