/*
 * Connects the activity_my_account layout, rooted at a ScrollView, to ten typed fields: two
 * buttons, four text inputs, a label, two containers and a CircleImageView. inflate builds the
 * view tree and hands it to bind. bind resolves each id in a fixed order and breaks out at the
 * first absent view. Only when all ten are found does it call the private constructor, so any
 * returned binding has every field set. Callers then use the public final fields and getRoot.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText companyEt;

  @NonNull
  public final LinearLayout companyLL;

  @NonNull
  public final LinearLayout countryCodeLL;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final Button editProfileBtn;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText mobileNoEt;

  @NonNull
  public final EditText passwordEt;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view with id profilePic_Iv must be
   * that class or a subclass for its assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView profilePicIv;

  /**
   * The constructor only stores references. Its sole caller is bind, which has already rejected
   * every null.
   */
  private ActivityMyAccountBinding(@NonNull ScrollView rootView, @NonNull Button cancelBtn,
      @NonNull EditText companyEt, @NonNull LinearLayout companyLL,
      @NonNull LinearLayout countryCodeLL, @NonNull TextView countryCodeTv,
      @NonNull Button editProfileBtn, @NonNull EditText emailEt, @NonNull EditText mobileNoEt,
      @NonNull EditText passwordEt, @NonNull CircleImageView profilePicIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.companyEt = companyEt;
    this.companyLL = companyLL;
    this.countryCodeLL = countryCodeLL;
    this.countryCodeTv = countryCodeTv;
    this.editProfileBtn = editProfileBtn;
    this.emailEt = emailEt;
    this.mobileNoEt = mobileNoEt;
    this.passwordEt = passwordEt;
    this.profilePicIv = profilePicIv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent, if present, only supplies layout params,
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ten lookups run in this order, and the first null ends the block. With cancelBtn present but
    // editProfile_Btn and password_Et both missing, the break comes at the sixth lookup and only
    // editProfile_Btn is reported.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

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

      id = R.id.editProfile_Btn;
      Button editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.email_Et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.mobileNo_Et;
      EditText mobileNoEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoEt == null) {
        break missingId;
      }

      id = R.id.password_Et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.profilePic_Iv;
      // The result type is inferred as CircleImageView. A plain ImageView with this id would fail
      // with ClassCastException here rather than break to the missing-view message.
      CircleImageView profilePicIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicIv == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child is found, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new ActivityMyAccountBinding((ScrollView) rootView, cancelBtn, companyEt, companyLL,
          countryCodeLL, countryCodeTv, editProfileBtn, emailEt, mobileNoEt, passwordEt,
          profilePicIv);
    }
    // The id holds the failed lookup, e.g. "com.zalsavio.zalsavio:id/company_Et" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so it propagates out of bind and, through it, out of both inflate
    // overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
