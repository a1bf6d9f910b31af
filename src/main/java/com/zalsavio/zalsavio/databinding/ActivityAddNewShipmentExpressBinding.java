/*
 * Gives typed, non-null access to the views of the activity_add_new_shipment_express layout, so a
 * screen can reach its fields, buttons, progress bars and labels without its own findViewById
 * calls. Callers either use an inflate method, which builds the view tree and passes it to bind,
 * or call bind on a tree they already have. bind looks up thirty-eight child views in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name, so a
 * returned object has no null fields. The root must be a ConstraintLayout, and getRoot returns it
 * for the caller to display or attach.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityAddNewShipmentExpressBinding implements ViewBinding {
  /**
   * The root passed to bind, held as a ConstraintLayout after the cast in bind; it is exposed only
   * through getRoot, not as a public field, and is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier helpers take their position from the edges of the views they reference; that list is
   * set in the layout, so this field gives a handle to the barrier but no control over which views
   * it tracks.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnCreateShipment;

  @NonNull
  public final TextView companyTitleTv;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCod;

  @NonNull
  public final EditText etCodNotDetailed;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etServiceType;

  @NonNull
  public final EditText etShippingFee;

  @NonNull
  public final EditText etStoreName;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references, so setting
   * visibility on this field switches a whole set of views at once; which views belong to each of
   * the two groups is fixed in the layout.
   */
  @NonNull
  public final Group groupIsDetailedCod;

  @NonNull
  public final Group groupNotDetailedCod;

  /**
   * Five distinct progress bars are bound, each a separate view whose visibility is independent of
   * the others.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAreas;

  @NonNull
  public final ProgressBar progressBarCities;

  @NonNull
  public final ProgressBar progressBarFees;

  @NonNull
  public final ProgressBar progressBarServiceType;

  /**
   * This is the androidx.appcompat Toolbar rather than the platform android.widget.Toolbar, so it
   * suits AppCompat APIs that expect that type; a platform Toolbar under this ID would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvCodNotDetailed;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberPrefix;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Stores references only; it does no lookup or null check of its own and relies on bind, its
   * sole caller, for both.
   */
  private ActivityAddNewShipmentExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierBottom, @NonNull Button btnCreateShipment,
      @NonNull TextView companyTitleTv, @NonNull ScrollView content, @NonNull EditText etArea,
      @NonNull EditText etCity, @NonNull EditText etCod, @NonNull EditText etCodNotDetailed,
      @NonNull EditText etCustomerName, @NonNull EditText etMobileNo,
      @NonNull EditText etOrderNumber, @NonNull EditText etPrice, @NonNull EditText etServiceType,
      @NonNull EditText etShippingFee, @NonNull EditText etStoreName,
      @NonNull Group groupIsDetailedCod, @NonNull Group groupNotDetailedCod,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarAreas,
      @NonNull ProgressBar progressBarCities, @NonNull ProgressBar progressBarFees,
      @NonNull ProgressBar progressBarServiceType, @NonNull Toolbar toolbarMain,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvCod,
      @NonNull TextView tvCodNotDetailed, @NonNull TextView tvCustomerName,
      @NonNull TextView tvEqual, @NonNull TextView tvMobileNo, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberPrefix, @NonNull TextView tvPlus, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceType, @NonNull TextView tvShippingFee,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.btnCreateShipment = btnCreateShipment;
    this.companyTitleTv = companyTitleTv;
    this.content = content;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etCod = etCod;
    this.etCodNotDetailed = etCodNotDetailed;
    this.etCustomerName = etCustomerName;
    this.etMobileNo = etMobileNo;
    this.etOrderNumber = etOrderNumber;
    this.etPrice = etPrice;
    this.etServiceType = etServiceType;
    this.etShippingFee = etShippingFee;
    this.etStoreName = etStoreName;
    this.groupIsDetailedCod = groupIsDetailedCod;
    this.groupNotDetailedCod = groupNotDetailedCod;
    this.progressBar = progressBar;
    this.progressBarAreas = progressBarAreas;
    this.progressBarCities = progressBarCities;
    this.progressBarFees = progressBarFees;
    this.progressBarServiceType = progressBarServiceType;
    this.toolbarMain = toolbarMain;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvCod = tvCod;
    this.tvCodNotDetailed = tvCodNotDetailed;
    this.tvCustomerName = tvCustomerName;
    this.tvEqual = tvEqual;
    this.tvMobileNo = tvMobileNo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberPrefix = tvOrderNumberPrefix;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvServiceType = tvServiceType;
    this.tvShippingFee = tvShippingFee;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the XML root have no container to
   * resolve against and are dropped; use the three-argument form when the view will live inside a
   * known parent.
   */
  @NonNull
  public static ActivityAddNewShipmentExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters that fit it; attaching
   * is done separately. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityAddNewShipmentExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_shipment_express, parent, false);
    // Attaching after inflation, instead of through the inflater's own flag, keeps root as the
    // layout's own top view; with that flag set, inflate would return the parent, and the
    // ConstraintLayout cast in bind would apply to the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so if bind throws, the root stays attached.
    return bind(root);
  }

  /**
   * Works on any tree with this layout's IDs, whether inflated here or elsewhere. Because the cast
   * to ConstraintLayout comes only at the return, a root of another type passes every lookup and
   * then fails with ClassCastException, while an absent view fails earlier with
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddNewShipmentExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and lands on
    // the error code below, which is reached in no other way because the block ends in a return.
    missingId: {
      // Lookup order only decides which absent view is reported. Example: if barrier is present
      // but barrier_bottom is not, id is set to R.id.barrier_bottom, the check breaks, and the
      // later views are never searched.
      id = R.id.barrier;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when nothing has this ID, which is what each check tests.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_create_shipment;
      Button btnCreateShipment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateShipment == null) {
        break missingId;
      }

      id = R.id.companyTitle_Tv;
      TextView companyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTitleTv == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_cod;
      EditText etCod = ViewBindings.findChildViewById(rootView, id);
      if (etCod == null) {
        break missingId;
      }

      id = R.id.et_cod_not_detailed;
      EditText etCodNotDetailed = ViewBindings.findChildViewById(rootView, id);
      if (etCodNotDetailed == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_order_number;
      EditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_service_type;
      EditText etServiceType = ViewBindings.findChildViewById(rootView, id);
      if (etServiceType == null) {
        break missingId;
      }

      id = R.id.et_shipping_fee;
      EditText etShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (etShippingFee == null) {
        break missingId;
      }

      id = R.id.et_store_name;
      EditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      // A Group is found like any other view; finding it does not check that the views it
      // references are present.
      id = R.id.group_is_detailed_cod;
      Group groupIsDetailedCod = ViewBindings.findChildViewById(rootView, id);
      if (groupIsDetailedCod == null) {
        break missingId;
      }

      id = R.id.group_not_detailed_cod;
      Group groupNotDetailedCod = ViewBindings.findChildViewById(rootView, id);
      if (groupNotDetailedCod == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_areas;
      ProgressBar progressBarAreas = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAreas == null) {
        break missingId;
      }

      id = R.id.progress_bar_cities;
      ProgressBar progressBarCities = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCities == null) {
        break missingId;
      }

      id = R.id.progress_bar_fees;
      ProgressBar progressBarFees = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFees == null) {
        break missingId;
      }

      id = R.id.progress_bar_service_type;
      ProgressBar progressBarServiceType = ViewBindings.findChildViewById(rootView, id);
      if (progressBarServiceType == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_cod;
      TextView tvCod = ViewBindings.findChildViewById(rootView, id);
      if (tvCod == null) {
        break missingId;
      }

      id = R.id.tv_cod_not_detailed;
      TextView tvCodNotDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tvCodNotDetailed == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_equal;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_prefix;
      TextView tvOrderNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberPrefix == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of the same type,
      // such as two EditText or two TextView values, would still compile but bind the wrong view
      // to a field.
      return new ActivityAddNewShipmentExpressBinding((ConstraintLayout) rootView, barrier,
          barrierBottom, btnCreateShipment, companyTitleTv, content, etArea, etCity, etCod,
          etCodNotDetailed, etCustomerName, etMobileNo, etOrderNumber, etPrice, etServiceType,
          etShippingFee, etStoreName, groupIsDetailedCod, groupNotDetailedCod, progressBar,
          progressBarAreas, progressBarCities, progressBarFees, progressBarServiceType, toolbarMain,
          tvArea, tvCity, tvCod, tvCodNotDetailed, tvCustomerName, tvEqual, tvMobileNo,
          tvOrderNumber, tvOrderNumberPrefix, tvPlus, tvPrice, tvServiceType, tvShippingFee,
          tvStoreName);
    }
    // id still holds the lookup that failed; getResourceName turns it into package:type/name form
    // for the message. The local missingId does not clash with the label of the same name, since
    // Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return true: a caller never receives a binding with a null
    // field and learns of a broken layout at bind time, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
