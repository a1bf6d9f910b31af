/*
 * Wraps one row of the recycleview_company_invoices_row layout and gives typed, non-null
 * references to its child views. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required id in turn and throws on the first one that is absent.
 * itemRowLL and getRoot refer to the same LinearLayout.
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

public final class RecycleviewCompanyInvoicesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmLL;

  @NonNull
  public final ImageView confirmedIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView downloadPDFIv;

  @NonNull
  public final LinearLayout headerLL;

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
   * Only called by bind after every view was found, so no field is ever null.
   */
  private RecycleviewCompanyInvoicesRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmLL, @NonNull ImageView confirmedIv, @NonNull TextView dateTv,
      @NonNull ImageView downloadPDFIv, @NonNull LinearLayout headerLL,
      @NonNull LinearLayout itemRowLL, @NonNull TextView netPaymentValueTv,
      @NonNull TextView sequenceTv, @NonNull TextView totalCODTv,
      @NonNull TextView totalDeliveryFeesTv) {
    this.rootView = rootView;
    this.confirmLL = confirmLL;
    this.confirmedIv = confirmedIv;
    this.dateTv = dateTv;
    this.downloadPDFIv = downloadPDFIv;
    this.headerLL = headerLL;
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
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any parent.
   */
  @NonNull
  public static RecycleviewCompanyInvoicesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyInvoicesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated row rather than the parent. When
    // attachToParent is true the row is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycleview_company_invoices_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyInvoicesRowBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this block with id still set to the view just missed, skipping the return. The
    // order is fixed: with both confirm_LL and date_tv absent, the message names confirm_LL.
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

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.downloadPDF_Iv;
      ImageView downloadPDFIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadPDFIv == null) {
        break missingId;
      }

      // header_LL is searched only under this row's root, so the same id used in other row layouts
      // does not clash.
      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot be missing. A root that is not a
      // LinearLayout fails here with ClassCastException.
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

      return new RecycleviewCompanyInvoicesRowBinding((LinearLayout) rootView, confirmLL,
          confirmedIv, dateTv, downloadPDFIv, headerLL, itemRowLL, netPaymentValueTv, sequenceTv,
          totalCODTv, totalDeliveryFeesTv);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
