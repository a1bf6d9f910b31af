/*
 * Wraps one inflated row of the recycleview_company_dashboard_returned_row layout and holds a
 * typed, non-null reference to each named child view, so callers read fields instead of searching
 * the view tree. Both inflate overloads inflate the layout and hand the root to bind, and bind is
 * the only caller of the private constructor. bind can also be applied to a row that was inflated
 * elsewhere. It checks every required id in a fixed order and throws on the first one it cannot
 * find, so any instance it returns has all twenty-three public fields set. getRoot and itemRowLL
 * return the same LinearLayout.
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

public final class RecycleviewCompanyDashboardReturnedRowBinding implements ViewBinding {
  /**
   * The row's outermost view. bind requires it to be a LinearLayout and casts it, so a layout with
   * a different root type fails at that cast instead of with the missing-view error.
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
   * The dividers are held as plain View handles: bind only needs them to exist under their ids,
   * not to be any particular widget type.
   */
  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerLastModifiedDate;

  @NonNull
  public final View dividerReturnReason;

  @NonNull
  public final LinearLayout headerLL;

  /**
   * bind fills this with the root itself rather than a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView lastModificationDateTv;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCityArea;

  @NonNull
  public final LinearLayout llLastModifiedDate;

  @NonNull
  public final LinearLayout llReturnReason;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recipientMobile2Tv;

  @NonNull
  public final TextView recipientMobileTv;

  @NonNull
  public final TextView refrenceNumberTv;

  @NonNull
  public final TextView returnedReasonTv;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private RecycleviewCompanyDashboardReturnedRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView areaLabelTv, @NonNull TextView areaTv,
      @NonNull TextView awbTv, @NonNull TextView cityTv, @NonNull TextView codTv,
      @NonNull TextView deliveryDateTv, @NonNull View dividerAddress,
      @NonNull View dividerLastModifiedDate, @NonNull View dividerReturnReason,
      @NonNull LinearLayout headerLL, @NonNull LinearLayout itemRowLL, @NonNull ImageView ivOptions,
      @NonNull TextView lastModificationDateTv, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCityArea, @NonNull LinearLayout llLastModifiedDate,
      @NonNull LinearLayout llReturnReason, @NonNull TextView nameTv,
      @NonNull TextView recipientMobile2Tv, @NonNull TextView recipientMobileTv,
      @NonNull TextView refrenceNumberTv, @NonNull TextView returnedReasonTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.areaLabelTv = areaLabelTv;
    this.areaTv = areaTv;
    this.awbTv = awbTv;
    this.cityTv = cityTv;
    this.codTv = codTv;
    this.deliveryDateTv = deliveryDateTv;
    this.dividerAddress = dividerAddress;
    this.dividerLastModifiedDate = dividerLastModifiedDate;
    this.dividerReturnReason = dividerReturnReason;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.ivOptions = ivOptions;
    this.lastModificationDateTv = lastModificationDateTv;
    this.llAddress = llAddress;
    this.llCityArea = llCityArea;
    this.llLastModifiedDate = llLastModifiedDate;
    this.llReturnReason = llReturnReason;
    this.nameTv = nameTv;
    this.recipientMobile2Tv = recipientMobile2Tv;
    this.recipientMobileTv = recipientMobileTv;
    this.refrenceNumberTv = refrenceNumberTv;
    this.returnedReasonTv = returnedReasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not apply the
   * root's layout_ attributes, so callers that need them should use the three-argument form.
   */
  @NonNull
  public static RecycleviewCompanyDashboardReturnedRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyDashboardReturnedRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the row root itself rather than the parent. When
    // attaching is requested it is done by hand below, and parent must then be non-null or addView
    // is called on null.
    View root = inflater.inflate(R.layout.recycleview_company_dashboard_returned_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyDashboardReturnedRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before its lookup, so when a lookup breaks
    // out of the block it still names the view that was absent.
    int id;
    // The labeled block lets break jump past the return to the error path below. Checks run in
    // this order and the first absent view wins: if both awb_Tv and cod_Tv are missing, the error
    // names awb_Tv.
    missingId: {
      id = R.id.address_Tv;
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

      id = R.id.divider_last_modified_date;
      View dividerLastModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastModifiedDate == null) {
        break missingId;
      }

      id = R.id.divider_return_reason;
      View dividerReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (dividerReturnReason == null) {
        break missingId;
      }

      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // The root doubles as the item row container, so there is no lookup or null check here; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.lastModificationDate_Tv;
      TextView lastModificationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lastModificationDateTv == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_city_area;
      LinearLayout llCityArea = ViewBindings.findChildViewById(rootView, id);
      if (llCityArea == null) {
        break missingId;
      }

      id = R.id.ll_last_modified_date;
      LinearLayout llLastModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (llLastModifiedDate == null) {
        break missingId;
      }

      id = R.id.ll_return_reason;
      LinearLayout llReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (llReturnReason == null) {
        break missingId;
      }

      id = R.id.name_Tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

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

      id = R.id.returnedReason_Tv;
      TextView returnedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (returnedReasonTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root is cast again for the
      // rootView field.
      return new RecycleviewCompanyDashboardReturnedRowBinding((LinearLayout) rootView, addressTv,
          areaLabelTv, areaTv, awbTv, cityTv, codTv, deliveryDateTv, dividerAddress,
          dividerLastModifiedDate, dividerReturnReason, headerLL, itemRowLL, ivOptions,
          lastModificationDateTv, llAddress, llCityArea, llLastModifiedDate, llReturnReason, nameTv,
          recipientMobile2Tv, recipientMobileTv, refrenceNumberTv, returnedReasonTv);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // <package>:id/name_Tv when name_Tv was the absent view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id therefore fails at bind time rather than later, when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
