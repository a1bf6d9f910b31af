/*
 * Binds the activity_forget_password layout, a ScrollView root, into one object holding a
 * LinearLayout, a TextView and a Button. inflate creates the view tree and passes it to bind. bind
 * finds the three children by id in order and builds the instance only when all exist; otherwise
 * it throws with the name of the first missing id.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * countryCodeLL and countryCodeTv come from separate ids, countryCode_LL and countryCode_Tv, and
   * both must exist.
   */
  @NonNull
  public final LinearLayout countryCodeLL;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final Button sendBtn;

  private ActivityForgetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout countryCodeLL, @NonNull TextView countryCodeTv,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.countryCodeLL = countryCodeLL;
    this.countryCodeTv = countryCodeTv;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; the branch below does, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // countryCode_LL is checked before countryCode_Tv, so with both absent, the message names
      // countryCode_LL.
      id = R.id.countryCode_LL;
      LinearLayout countryCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLL == null) {
        break missingId;
      }

      id = R.id.countryCode_Tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((ScrollView) rootView, countryCodeLL, countryCodeTv,
          sendBtn);
    }
    // The name comes back in package:type/entry form, for example ending in id/sendBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
