/*
 * Holds typed references to the views of the recycleview_company_dashboard_full_delivery_row
 * layout: text fields, two dividers, an options image and several grouping LinearLayouts. inflate
 * builds the row and hands the root to bind, which can also be called on a root that already
 * exists. bind resolves nineteen child ids in a fixed order and takes itemRowLL straight from the
 * root. The first missing id aborts with its resource name, and only when every lookup succeeds is
 * the binding built.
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

public final class RecycleviewCompanyDashboardFullDeliveryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualDeliveryDateTv;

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

  @NonNull
  public final View dividerActualDeliveryDate;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final LinearLayout headerLL;

  /**
   * Same object as rootView: bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llActualDeliveryDate;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCityArea;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recipientMobile2Tv;

  @NonNull
  public final TextView recipientMobileTv;

  @NonNull
  public final TextView refrenceNumberTv;

  private RecycleviewCompanyDashboardFullDeliveryRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualDeliveryDateTv, @NonNull TextView addressTv,
      @NonNull TextView areaLabelTv, @NonNull TextView areaTv, @NonNull TextView awbTv,
      @NonNull TextView cityTv, @NonNull TextView codTv, @NonNull TextView deliveryDateTv,
      @NonNull View dividerActualDeliveryDate, @NonNull View dividerAddress,
      @NonNull LinearLayout headerLL, @NonNull LinearLayout itemRowLL, @NonNull ImageView ivOptions,
      @NonNull LinearLayout llActualDeliveryDate, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCityArea, @NonNull TextView nameTv,
      @NonNull TextView recipientMobile2Tv, @NonNull TextView recipientMobileTv,
      @NonNull TextView refrenceNumberTv) {
    this.rootView = rootView;
    this.actualDeliveryDateTv = actualDeliveryDateTv;
    this.addressTv = addressTv;
    this.areaLabelTv = areaLabelTv;
    this.areaTv = areaTv;
    this.awbTv = awbTv;
    this.cityTv = cityTv;
    this.codTv = codTv;
    this.deliveryDateTv = deliveryDateTv;
    this.dividerActualDeliveryDate = dividerActualDeliveryDate;
    this.dividerAddress = dividerAddress;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.ivOptions = ivOptions;
    this.llActualDeliveryDate = llActualDeliveryDate;
    this.llAddress = llAddress;
    this.llCityArea = llCityArea;
    this.nameTv = nameTv;
    this.recipientMobile2Tv = recipientMobile2Tv;
    this.recipientMobileTv = recipientMobileTv;
    this.refrenceNumberTv = refrenceNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer row, the same instance as itemRowLL.
    return rootView;
  }

  @NonNull
  public static RecycleviewCompanyDashboardFullDeliveryRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyDashboardFullDeliveryRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row itself, which bind needs; when the flag is true
    // the row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.recycleview_company_dashboard_full_delivery_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyDashboardFullDeliveryRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // If address_Tv is missing, the step that sets id to R.id.address_Tv breaks out, id keeps that
    // value, and the message below names address_Tv; views checked later, even if also missing,
    // are not reported.
    missingId: {
      id = R.id.actualDeliveryDate_Tv;
      // The lookup has no type check of its own: the generic result is cast on assignment, so a
      // view with this id that is not a TextView throws ClassCastException rather than reaching
      // the missing-view path.
      TextView actualDeliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (actualDeliveryDateTv == null) {
        break missingId;
      }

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

      id = R.id.divider_actual_delivery_Date;
      // Dividers are typed only as View, so any view class with this id is accepted.
      View dividerActualDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerActualDeliveryDate == null) {
        break missingId;
      }

      id = R.id.divider_address;
      View dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by its own id
      // and is taken directly. A root that is not a LinearLayout fails this cast before iv_options
      // and the later lookups run.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ll_actual_delivery_Date;
      LinearLayout llActualDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llActualDeliveryDate == null) {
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

      // Arguments must follow the constructor's parameter order; many adjacent parameters are
      // TextViews, so a swap would still compile and bind the wrong view to a field.
      return new RecycleviewCompanyDashboardFullDeliveryRowBinding((LinearLayout) rootView,
          actualDeliveryDateTv, addressTv, areaLabelTv, areaTv, awbTv, cityTv, codTv,
          deliveryDateTv, dividerActualDeliveryDate, dividerAddress, headerLL, itemRowLL, ivOptions,
          llActualDeliveryDate, llAddress, llCityArea, nameTv, recipientMobile2Tv,
          recipientMobileTv, refrenceNumberTv);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
