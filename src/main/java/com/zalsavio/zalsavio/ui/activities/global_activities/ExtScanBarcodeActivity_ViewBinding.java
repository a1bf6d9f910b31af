/*
 * Wires ExtScanBarcodeActivity's annotated fields to views found under a root view and attaches
 * the close-icon click handler; unbind undoes all of it. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.zalsavio.zalsavio.R;

public class ExtScanBarcodeActivity_ViewBinding implements Unbinder {
  private ExtScanBarcodeActivity target;

  private View view7f0a00c3;

  @UiThread
  public ExtScanBarcodeActivity_ViewBinding(ExtScanBarcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtScanBarcodeActivity_ViewBinding(final ExtScanBarcodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_Tv, "field 'resultTv'", TextView.class);
    target.barcodeStatmentTv = Utils.findRequiredViewAsType(source, R.id.barcodeStatment_Tv, "field 'barcodeStatmentTv'", TextView.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_Iv, "field 'resultIv'", ImageView.class);
    target.enterAWBManualEt = Utils.findRequiredViewAsType(source, R.id.enterAWB_manual_Et, "field 'enterAWBManualEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onViewClicked'");
    view7f0a00c3 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExtScanBarcodeActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
    target.resultTv = null;
    target.barcodeStatmentTv = null;
    target.resultIv = null;
    target.enterAWBManualEt = null;

    // Removing the listener stops the close view from keeping the old activity reachable.
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
