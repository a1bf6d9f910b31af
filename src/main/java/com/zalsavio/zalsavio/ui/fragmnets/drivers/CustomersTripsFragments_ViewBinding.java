/*
 * Wires the views of CustomersTripsFragments' layout into its fields and routes clicks on the
 * barcode and transfer layouts to its onViewClicked and onTransferClicked methods. The constructor
 * does all lookups at once. unbind clears the fields and listeners and can run only once per
 * binding.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class CustomersTripsFragments_ViewBinding implements Unbinder {
  private CustomersTripsFragments target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View barcodeLLView;

  private View transferLLBtnView;

  @UiThread
  public CustomersTripsFragments_ViewBinding(final CustomersTripsFragments target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail with a message naming the field when the id is absent
    // from source, so a layout change surfaces here rather than as a later null.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_Et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.barcode_LL, "field 'barcodeLL' and method 'onViewClicked'");
    target.barcodeLL = Utils.castView(view, R.id.barcode_LL, "field 'barcodeLL'", LinearLayout.class);
    barcodeLLView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.transfer_LL = Utils.findRequiredViewAsType(source, R.id.transfer_LL, "field 'transfer_LL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_LL_Btn, "field 'transfer_LL_Btn' and method 'onTransferClicked'");
    target.transfer_LL_Btn = Utils.castView(view, R.id.transfer_LL_Btn, "field 'transfer_LL_Btn'", LinearLayout.class);
    transferLLBtnView = view;
    // Same debounced routing as the barcode view, here to onTransferClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferClicked();
      }
    });
    target.driversSpn = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'driversSpn'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomersTripsFragments target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.barcodeLL = null;
    target.swipeContainer = null;
    target.transfer_LL = null;
    target.transfer_LL_Btn = null;
    target.driversSpn = null;

    // Detaching the listeners drops the anonymous listeners' reference to the fragment held by the
    // views.
    barcodeLLView.setOnClickListener(null);
    barcodeLLView = null;
    transferLLBtnView.setOnClickListener(null);
    transferLLBtnView = null;
  }
}
