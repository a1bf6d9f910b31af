/*
 * Connects QRReadActivity's view fields to views found by id under a root view, and routes clicks
 * on the close icon to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as that root. unbind clears every field and the listener, and
 * throws if it is called again.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.zalsavio.zalsavio.R;

public class QRReadActivity_ViewBinding implements Unbinder {
  private QRReadActivity target;

  /**
   * The close icon is kept so unbind can remove its listener.
   */
  private View view7f0a00c3;

  @UiThread
  public QRReadActivity_ViewBinding(QRReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRReadActivity_ViewBinding(final QRReadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_Tv, "field 'resultTv'", TextView.class);
    target.barcodeStatmentTv = Utils.findRequiredViewAsType(source, R.id.barcodeStatment_Tv, "field 'barcodeStatmentTv'", TextView.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_Iv, "field 'resultIv'", ImageView.class);
    target.enterAWBManualEt = Utils.findRequiredViewAsType(source, R.id.enterAWB_manual_Et, "field 'enterAWBManualEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onViewClicked'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.scannerView = null;
    target.resultTv = null;
    target.barcodeStatmentTv = null;
    target.resultIv = null;
    target.enterAWBManualEt = null;

    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
