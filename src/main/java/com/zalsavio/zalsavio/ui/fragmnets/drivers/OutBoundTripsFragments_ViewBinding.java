/*
 * Wires OutBoundTripsFragments to its layout in ButterKnife's generated style. The constructor
 * looks up each required view by id, stores it in the target's fields and attaches a debounced
 * click listener on the barcode row that calls onViewClicked. unbind reverses this and may run
 * only once per binding.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class OutBoundTripsFragments_ViewBinding implements Unbinder {
  private OutBoundTripsFragments target;

  private View barcodeLLView;

  public OutBoundTripsFragments_ViewBinding(final OutBoundTripsFragments target, View source) {
    this.target = target;

    View view;
    target.listRV = Utils.findRequiredViewAsType(source, R.id.list_RV, "field 'listRV'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_Et, "field 'searchEt'", EditText.class);
    // The barcode row is also kept in barcodeLLView, because unbind must remove its listener after
    // the target field has been cleared.
    view = Utils.findRequiredView(source, R.id.barcode_LL, "field 'barcodeLL' and method 'onViewClicked'");
    target.barcodeLL = Utils.castView(view, R.id.barcode_LL, "field 'barcodeLL'", LinearLayout.class);
    barcodeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.listDeliveredRV = Utils.findRequiredViewAsType(source, R.id.listDelivered_RV, "field 'listDeliveredRV'", RecyclerView.class);
    target.listReturnRV = Utils.findRequiredViewAsType(source, R.id.listReturn_RV, "field 'listReturnRV'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OutBoundTripsFragments target = this.target;
    // A second unbind throws instead of doing nothing, since target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.searchEt = null;
    target.barcodeLL = null;
    target.listDeliveredRV = null;
    target.listReturnRV = null;
    target.swipeContainer = null;

    barcodeLLView.setOnClickListener(null);
    barcodeLLView = null;
  }
}
