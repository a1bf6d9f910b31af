/*
 * Connects the activity_login layout, rooted at a ScrollView, to 23 typed fields covering text
 * fields, labels, buttons and containers. inflate creates the view tree and hands it to bind. bind
 * resolves each child id in a fixed order and stops at the first that is absent. The private
 * constructor runs only when every lookup succeeds, so a returned binding never holds a null
 * field. Callers read the views directly through the public final fields, and the root through
 * getRoot.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is fixed at
 * construction.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final LinearLayout countryCodeLL;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView createAccountTv;

  @NonNull
  public final LinearLayout emailLL;

  @NonNull
  public final ImageView emailSignUpIv;

  @NonNull
  public final LinearLayout emailSignUpLL;

  @NonNull
  public final TextView emailSignUpTv;

  @NonNull
  public final ImageView eyeSecureIv;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText mobileNoEt;

  @NonNull
  public final LinearLayout mobileNoLL;

  @NonNull
  public final ImageView mobileSignUpIv;

  @NonNull
  public final LinearLayout mobileSignUpLL;

  @NonNull
  public final TextView mobileSignUpTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView poweredByTv;

  @NonNull
  public final TextView required1Tv;

  @NonNull
  public final TextView required2Tv;

  @NonNull
  public final TextView termsConditionsTv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final TextView versionTv;

  /**
   * The constructor only stores references; bind, its sole caller, has already checked every
   * argument against null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView companyNameTv,
      @NonNull LinearLayout countryCodeLL, @NonNull TextView countryCodeTv,
      @NonNull TextView createAccountTv, @NonNull LinearLayout emailLL,
      @NonNull ImageView emailSignUpIv, @NonNull LinearLayout emailSignUpLL,
      @NonNull TextView emailSignUpTv, @NonNull ImageView eyeSecureIv,
      @NonNull TextView forgetPasswordTv, @NonNull Button loginBtn, @NonNull EditText mobileNoEt,
      @NonNull LinearLayout mobileNoLL, @NonNull ImageView mobileSignUpIv,
      @NonNull LinearLayout mobileSignUpLL, @NonNull TextView mobileSignUpTv,
      @NonNull EditText passwordEt, @NonNull TextView poweredByTv, @NonNull TextView required1Tv,
      @NonNull TextView required2Tv, @NonNull TextView termsConditionsTv,
      @NonNull EditText usernameEt, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.companyNameTv = companyNameTv;
    this.countryCodeLL = countryCodeLL;
    this.countryCodeTv = countryCodeTv;
    this.createAccountTv = createAccountTv;
    this.emailLL = emailLL;
    this.emailSignUpIv = emailSignUpIv;
    this.emailSignUpLL = emailSignUpLL;
    this.emailSignUpTv = emailSignUpTv;
    this.eyeSecureIv = eyeSecureIv;
    this.forgetPasswordTv = forgetPasswordTv;
    this.loginBtn = loginBtn;
    this.mobileNoEt = mobileNoEt;
    this.mobileNoLL = mobileNoLL;
    this.mobileSignUpIv = mobileSignUpIv;
    this.mobileSignUpLL = mobileSignUpLL;
    this.mobileSignUpTv = mobileSignUpTv;
    this.passwordEt = passwordEt;
    this.poweredByTv = poweredByTv;
    this.required1Tv = required1Tv;
    this.required2Tv = required2Tv;
    this.termsConditionsTv = termsConditionsTv;
    this.usernameEt = usernameEt;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root unattached, with no layout params taken from a
    // parent, so the caller must place it in the UI.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only lends layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null, so at most one missing view is reported. If
    // forgetPassword_Tv and version_Tv were both absent, the message would name forgetPassword_Tv,
    // which is tried tenth, while version_Tv is tried last.
    missingId: {
      id = R.id.companyName_Tv;
      // The lookup's type comes from the variable it is assigned to. A view with this id but of
      // another class fails with ClassCastException at the assignment instead of breaking out.
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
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

      id = R.id.createAccount_Tv;
      TextView createAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTv == null) {
        break missingId;
      }

      id = R.id.email_LL;
      LinearLayout emailLL = ViewBindings.findChildViewById(rootView, id);
      if (emailLL == null) {
        break missingId;
      }

      id = R.id.emailSignUp_Iv;
      ImageView emailSignUpIv = ViewBindings.findChildViewById(rootView, id);
      if (emailSignUpIv == null) {
        break missingId;
      }

      id = R.id.emailSignUp_LL;
      LinearLayout emailSignUpLL = ViewBindings.findChildViewById(rootView, id);
      if (emailSignUpLL == null) {
        break missingId;
      }

      id = R.id.emailSignUp_Tv;
      TextView emailSignUpTv = ViewBindings.findChildViewById(rootView, id);
      if (emailSignUpTv == null) {
        break missingId;
      }

      id = R.id.eyeSecure_Iv;
      ImageView eyeSecureIv = ViewBindings.findChildViewById(rootView, id);
      if (eyeSecureIv == null) {
        break missingId;
      }

      id = R.id.forgetPassword_Tv;
      TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mobileNo_Et;
      EditText mobileNoEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoEt == null) {
        break missingId;
      }

      id = R.id.mobileNo_LL;
      LinearLayout mobileNoLL = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoLL == null) {
        break missingId;
      }

      id = R.id.mobileSignUp_Iv;
      ImageView mobileSignUpIv = ViewBindings.findChildViewById(rootView, id);
      if (mobileSignUpIv == null) {
        break missingId;
      }

      id = R.id.mobileSignUp_LL;
      LinearLayout mobileSignUpLL = ViewBindings.findChildViewById(rootView, id);
      if (mobileSignUpLL == null) {
        break missingId;
      }

      id = R.id.mobileSignUp_Tv;
      TextView mobileSignUpTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileSignUpTv == null) {
        break missingId;
      }

      id = R.id.password_Et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      // The id powered_by_Tv also appears in the main-screens layout. The lookup runs against this
      // rootView only, so each layout resolves its own view.
      id = R.id.powered_by_Tv;
      TextView poweredByTv = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTv == null) {
        break missingId;
      }

      id = R.id.required1_Tv;
      TextView required1Tv = ViewBindings.findChildViewById(rootView, id);
      if (required1Tv == null) {
        break missingId;
      }

      id = R.id.required2_Tv;
      TextView required2Tv = ViewBindings.findChildViewById(rootView, id);
      if (required2Tv == null) {
        break missingId;
      }

      id = R.id.termsConditions_Tv;
      TextView termsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      id = R.id.username_Et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.version_Tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a wrong root type is detected only after all 23
      // children have been found.
      return new ActivityLoginBinding((ScrollView) rootView, companyNameTv, countryCodeLL,
          countryCodeTv, createAccountTv, emailLL, emailSignUpIv, emailSignUpLL, emailSignUpTv,
          eyeSecureIv, forgetPasswordTv, loginBtn, mobileNoEt, mobileNoLL, mobileSignUpIv,
          mobileSignUpLL, mobileSignUpTv, passwordEt, poweredByTv, required1Tv, required2Tv,
          termsConditionsTv, usernameEt, versionTv);
    }
    // This is reached only through a break, so id still holds the resource id whose lookup
    // returned null. getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so inflate and bind declare nothing, and the exception reaches
    // whoever asked for the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
