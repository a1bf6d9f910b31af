/*
 * Binds the activity_register_first layout: a ScrollView root with an EditText, two LinearLayouts,
 * two TextViews and a FrameLayout. inflate produces the root unattached and passes it to bind.
 * bind checks six ids in order and builds the binding only when none is missing. A failed lookup
 * ends the checks and raises a NullPointerException that carries the resource name of the missing
 * id.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityRegisterFirstBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText companyEt;

  @NonNull
  public final LinearLayout companyLL;

  @NonNull
  public final LinearLayout countryCodeLL;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final FrameLayout nextFl;

  /**
   * Private and called only from bind once all six views are known to exist, so no public field is
   * ever null.
   */
  private ActivityRegisterFirstBinding(@NonNull ScrollView rootView, @NonNull EditText companyEt,
      @NonNull LinearLayout companyLL, @NonNull LinearLayout countryCodeLL,
      @NonNull TextView countryCodeTv, @NonNull TextView loginTv, @NonNull FrameLayout nextFl) {
    this.rootView = rootView;
    this.companyEt = companyEt;
    this.companyLL = companyLL;
    this.countryCodeLL = countryCodeLL;
    this.countryCodeTv = countryCodeTv;
    this.loginTv = loginTv;
    this.nextFl = nextFl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.company_Et;
      EditText companyEt = ViewBindings.findChildViewById(rootView, id);
      if (companyEt == null) {
        break missingId;
      }

      id = R.id.company_LL;
      LinearLayout companyLL = ViewBindings.findChildViewById(rootView, id);
      if (companyLL == null) {
        break missingId;
      }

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

      id = R.id.login_Tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.next_Fl;
      FrameLayout nextFl = ViewBindings.findChildViewById(rootView, id);
      if (nextFl == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with a different top element throws
      // ClassCastException here.
      return new ActivityRegisterFirstBinding((ScrollView) rootView, companyEt, companyLL,
          countryCodeLL, countryCodeTv, loginTv, nextFl);
    }
    // Example: if countryCode_Tv is absent, company_Et, company_LL and countryCode_LL have already
    // been found, login_Tv and next_Fl are skipped, and the message names countryCode_Tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
