/*
 * Binds the activity_qr_read layout, a LinearLayout root holding a CodeScannerView, a manual-entry
 * EditText, two TextViews, two ImageViews and an inner LinearLayout. Both inflate overloads create
 * the view tree and pass its root to bind. bind searches the seven ids in declaration order and
 * constructs the binding only after each has been found. Because the constructor is private and
 * the fields final, every instance carries non-null references that never change.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.zalsavio.zalsavio.R;

public final class ActivityQrReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeStatmentTv;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText enterAWBManualEt;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final LinearLayout resultLL;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private ActivityQrReadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeStatmentTv, @NonNull ImageView closeIcon,
      @NonNull EditText enterAWBManualEt, @NonNull ImageView resultIv,
      @NonNull LinearLayout resultLL, @NonNull TextView resultTv,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.barcodeStatmentTv = barcodeStatmentTv;
    this.closeIcon = closeIcon;
    this.enterAWBManualEt = enterAWBManualEt;
    this.resultIv = resultIv;
    this.resultLL = resultLL;
    this.resultTv = resultTv;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; a true value
    // with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_qr_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barcodeStatment_Tv;
      TextView barcodeStatmentTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeStatmentTv == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.enterAWB_manual_Et;
      EditText enterAWBManualEt = ViewBindings.findChildViewById(rootView, id);
      if (enterAWBManualEt == null) {
        break missingId;
      }

      id = R.id.result_Iv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.result_LL;
      LinearLayout resultLL = ViewBindings.findChildViewById(rootView, id);
      if (resultLL == null) {
        break missingId;
      }

      id = R.id.result_Tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; otherwise this
      // throws ClassCastException even though every child view was found.
      return new ActivityQrReadBinding((LinearLayout) rootView, barcodeStatmentTv, closeIcon,
          enterAWBManualEt, resultIv, resultLL, resultTv, scannerView);
    }
    // Example: if enterAWB_manual_Et is missing, barcodeStatment_Tv and close_icon have been
    // found, the four later ids are not searched, and the exception names enterAWB_manual_Et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
