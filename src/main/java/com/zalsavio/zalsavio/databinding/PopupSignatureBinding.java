/*
 * Gives typed, non-null references to the ten views of the popup_signature layout, including a
 * SignaturePad drawing surface, under a root LinearLayout. A caller gets an instance either from
 * inflate, which builds the layout and hands its root to bind, or from bind on a root it already
 * has. bind looks each id up among the root's descendants in a fixed order. It throws naming the
 * first absent id, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalsavio.zalsavio.R;

public final class PopupSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awbIv;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final ImageView clearPadIv;

  @NonNull
  public final ImageView closePadIv;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout optionsLL;

  @NonNull
  public final TextView savePadIv;

  @NonNull
  public final ConstraintLayout signatureLL;

  /**
   * findChildViewById is generic, so the cast to SignaturePad happens at the assignment in bind; a
   * view with this id of another type throws ClassCastException there.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final LinearLayout titleLL;

  private PopupSignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView awbIv,
      @NonNull TextView awbTv, @NonNull ImageView clearPadIv, @NonNull ImageView closePadIv,
      @NonNull View divider, @NonNull LinearLayout optionsLL, @NonNull TextView savePadIv,
      @NonNull ConstraintLayout signatureLL, @NonNull SignaturePad signaturePad,
      @NonNull LinearLayout titleLL) {
    this.rootView = rootView;
    this.awbIv = awbIv;
    this.awbTv = awbTv;
    this.clearPadIv = clearPadIv;
    this.closePadIv = closePadIv;
    this.divider = divider;
    this.optionsLL = optionsLL;
    this.savePadIv = savePadIv;
    this.signatureLL = signatureLL;
    this.signaturePad = signaturePad;
    this.titleLL = titleLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the layout's own top view, whereas
    // inflating with true would return parent; parent still supplies layout params, and a true
    // flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.popup_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception leaves root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static PopupSignatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A failed lookup breaks out of this labeled block past the return, to the error path below;
    // checks run top to bottom, so if both awb_Iv and title_LL are absent only awb_Iv is reported.
    missingId: {
      id = R.id.awb_Iv;
      ImageView awbIv = ViewBindings.findChildViewById(rootView, id);
      if (awbIv == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.clearPad_Iv;
      ImageView clearPadIv = ViewBindings.findChildViewById(rootView, id);
      if (clearPadIv == null) {
        break missingId;
      }

      id = R.id.closePad_Iv;
      ImageView closePadIv = ViewBindings.findChildViewById(rootView, id);
      if (closePadIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.options_LL;
      LinearLayout optionsLL = ViewBindings.findChildViewById(rootView, id);
      if (optionsLL == null) {
        break missingId;
      }

      id = R.id.savePad_Iv;
      TextView savePadIv = ViewBindings.findChildViewById(rootView, id);
      if (savePadIv == null) {
        break missingId;
      }

      id = R.id.signature_LL;
      ConstraintLayout signatureLL = ViewBindings.findChildViewById(rootView, id);
      if (signatureLL == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.title_LL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new PopupSignatureBinding((LinearLayout) rootView, awbIv, awbTv, clearPadIv,
          closePadIv, divider, optionsLL, savePadIv, signatureLL, signaturePad, titleLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
