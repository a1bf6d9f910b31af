/*
 * Binds the activity_confirmation_codes layout, a ScrollView root with a Button and two OtpView
 * inputs, into one object. inflate creates the view tree and hands it to bind. bind checks the
 * button and then both OtpViews by id before building the instance, and throws with the name of
 * the first id it cannot find.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.zalsavio.zalsavio.R;

public final class ActivityConfirmationCodesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * verfyEmailCodeOV and verfyPhoneCodeOV share the OtpView type, so only argument order in the
   * constructor keeps them apart.
   */
  @NonNull
  public final OtpView verfyEmailCodeOV;

  @NonNull
  public final OtpView verfyPhoneCodeOV;

  private ActivityConfirmationCodesBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmBtn, @NonNull OtpView verfyEmailCodeOV,
      @NonNull OtpView verfyPhoneCodeOV) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.verfyEmailCodeOV = verfyEmailCodeOV;
    this.verfyPhoneCodeOV = verfyPhoneCodeOV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, and only when asked for.
    View root = inflater.inflate(R.layout.activity_confirmation_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationCodesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.verfyEmailCode_OV;
      // A view under this id that is not an OtpView makes the assignment throw ClassCastException,
      // not the missing-view exception.
      OtpView verfyEmailCodeOV = ViewBindings.findChildViewById(rootView, id);
      if (verfyEmailCodeOV == null) {
        break missingId;
      }

      id = R.id.verfyPhoneCode_OV;
      OtpView verfyPhoneCodeOV = ViewBindings.findChildViewById(rootView, id);
      if (verfyPhoneCodeOV == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all three lookups succeed.
      return new ActivityConfirmationCodesBinding((ScrollView) rootView, confirmBtn,
          verfyEmailCodeOV, verfyPhoneCodeOV);
    }
    // Only one id is reported; with both OtpViews missing, the message names verfyEmailCode_OV,
    // the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
