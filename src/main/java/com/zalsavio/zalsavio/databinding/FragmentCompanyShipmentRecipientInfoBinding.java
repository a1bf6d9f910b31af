/*
 * Gives typed access to the four text fields of a recipient-details form (full name, email, first
 * and second mobile) under a LinearLayout root. The inflate overloads inflate the layout and pass
 * the root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up each field by ID and either returns a holder with all four or throws for the first one
 * that is missing.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class FragmentCompanyShipmentRecipientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText firstMobileEt;

  @NonNull
  public final EditText fullNameEt;

  @NonNull
  public final EditText secondMobileEt;

  private FragmentCompanyShipmentRecipientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailEt, @NonNull EditText firstMobileEt, @NonNull EditText fullNameEt,
      @NonNull EditText secondMobileEt) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.firstMobileEt = firstMobileEt;
    this.fullNameEt = fullNameEt;
    this.secondMobileEt = secondMobileEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyShipmentRecipientInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyShipmentRecipientInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not added to it, so the returned view is the layout
    // root; adding it is left to the check below.
    View root = inflater.inflate(R.layout.fragment_company_shipment_recipient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyShipmentRecipientInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: email, first mobile, full name, second mobile; only the first
    // absent view is reported, so if both email_Et and secondMobile_Et are missing the message
    // names email_Et.
    missingId: {
      id = R.id.email_Et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.firstMobile_Et;
      EditText firstMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (firstMobileEt == null) {
        break missingId;
      }

      id = R.id.fullName_Et;
      EditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.secondMobile_Et;
      EditText secondMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (secondMobileEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast throws otherwise.
      return new FragmentCompanyShipmentRecipientInfoBinding((LinearLayout) rootView, emailEt,
          firstMobileEt, fullNameEt, secondMobileEt);
    }
    // id still holds the value from the failed lookup, which is resolved to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
