/*
 * Gives an adapter typed handles on the nine views of one settlement row, so it can fill and wire
 * them without looking them up again. Callers either inflate the layout, which hands the new tree
 * to bind, or call bind on a row view they already have. bind finds every child by id first and
 * only then calls the private constructor, so an instance never exists with a missing view. All
 * fields are final and set once; getRoot and itemRowLL return the same LinearLayout.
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
 * Row binding for recycleview_company_dashboard_ready_receive_new_row, a settlement record with
 * its confirm control, confirmed mark and PDF icon. The row's click handlers tell these apart by
 * the ids confirm_LL and downloadPDF_Iv. itemRowLL is the same view as getRoot().
 */
public final class RecycleviewCompanyDashboardReadyReceiveNewRowBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmLL;

  @NonNull
  public final ImageView confirmedIv;

  @NonNull
  public final TextView creationDateTv;

  @NonNull
  public final ImageView downloadPDFIv;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final TextView netPaymentValueTv;

  @NonNull
  public final TextView sequenceTv;

  @NonNull
  public final TextView totalCODTv;

  @NonNull
  public final TextView totalDeliveryFeesTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RecycleviewCompanyDashboardReadyReceiveNewRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmLL, @NonNull ImageView confirmedIv,
      @NonNull TextView creationDateTv, @NonNull ImageView downloadPDFIv,
      @NonNull LinearLayout itemRowLL, @NonNull TextView netPaymentValueTv,
      @NonNull TextView sequenceTv, @NonNull TextView totalCODTv,
      @NonNull TextView totalDeliveryFeesTv) {
    this.rootView = rootView;
    this.confirmLL = confirmLL;
    this.confirmedIv = confirmedIv;
    this.creationDateTv = creationDateTv;
    this.downloadPDFIv = downloadPDFIv;
    this.itemRowLL = itemRowLL;
    this.netPaymentValueTv = netPaymentValueTv;
    this.sequenceTv = sequenceTv;
    this.totalCODTv = totalCODTv;
    this.totalDeliveryFeesTv = totalDeliveryFeesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout params declared on the root in the XML are not applied, because
   * there is no container to build them for.
   */
  @NonNull
  public static RecycleviewCompanyDashboardReadyReceiveNewRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyDashboardReadyReceiveNewRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycleview_company_dashboard_ready_receive_new_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a lookup fails, the break leaves the
   * labeled block with id still holding the id that failed, and the code after the block reports
   * it.
   */
  @NonNull
  public static RecycleviewCompanyDashboardReadyReceiveNewRowBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so the exception names the first view that was not found.
    int id;
    missingId: {
      id = R.id.confirm_LL;
      LinearLayout confirmLL = ViewBindings.findChildViewById(rootView, id);
      if (confirmLL == null) {
        break missingId;
      }

      id = R.id.confirmed_Iv;
      ImageView confirmedIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmedIv == null) {
        break missingId;
      }

      id = R.id.creationDate_Tv;
      TextView creationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTv == null) {
        break missingId;
      }

      id = R.id.downloadPDF_Iv;
      ImageView downloadPDFIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadPDFIv == null) {
        break missingId;
      }

      // The root itself, so it is cast rather than looked up; a root of another type throws
      // ClassCastException here.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.netPaymentValue_Tv;
      TextView netPaymentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (netPaymentValueTv == null) {
        break missingId;
      }

      id = R.id.sequence_Tv;
      TextView sequenceTv = ViewBindings.findChildViewById(rootView, id);
      if (sequenceTv == null) {
        break missingId;
      }

      id = R.id.totalCOD_Tv;
      TextView totalCODTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCODTv == null) {
        break missingId;
      }

      id = R.id.totalDeliveryFees_Tv;
      TextView totalDeliveryFeesTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliveryFeesTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held in
      // itemRowLL.
      return new RecycleviewCompanyDashboardReadyReceiveNewRowBinding((LinearLayout) rootView,
          confirmLL, confirmedIv, creationDateTv, downloadPDFIv, itemRowLL, netPaymentValueTv,
          sequenceTv, totalCODTv, totalDeliveryFeesTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // totalCOD_Tv is reported by that name and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means bind never returns null, and callers need no check on its
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
