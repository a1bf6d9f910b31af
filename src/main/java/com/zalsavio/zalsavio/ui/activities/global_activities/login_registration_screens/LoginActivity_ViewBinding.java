package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

/**
 * ButterKnife binding for LoginActivity. It fills the activity's ten bound fields and wires the
 * six click handlers: country code, login, create account, terms, forget password and the
 * password eye. unbind() undoes all of this and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a00d2;

  private View view7f0a0108;

  private View view7f0a00e1;

  private View view7f0a01d4;

  private View view7f0a0321;

  private View view7f0a0134;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyName_Tv, "field 'companyNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.countryCode_Tv, "field 'countryCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countryCode_LL, "field 'countryCodeLL' and method 'onCountryCodeLLClicked'");
    target.countryCodeLL = Utils.castView(view, R.id.countryCode_LL, "field 'countryCodeLL'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    view7f0a00d2 = view;
    // Debounced, so a double tap opens the country popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeLLClicked();
      }
    });
    target.mobileNoEt = Utils.findRequiredViewAsType(source, R.id.mobileNo_Et, "field 'mobileNoEt'", EditText.class);
    target.required1Tv = Utils.findRequiredViewAsType(source, R.id.required1_Tv, "field 'required1Tv'", TextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_Et, "field 'passwordEt'", EditText.class);
    target.required2Tv = Utils.findRequiredViewAsType(source, R.id.required2_Tv, "field 'required2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eyeSecure_Iv, "field 'eyeSecureIv' and method 'onEyeSecure_IvViewClicked'");
    target.eyeSecureIv = Utils.castView(view, R.id.eyeSecure_Iv, "field 'eyeSecureIv'", ImageView.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeSecure_IvViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount_Tv, "field 'createAccountTv' and method 'onCreateAccountTvClicked'");
    target.createAccountTv = Utils.castView(view, R.id.createAccount_Tv, "field 'createAccountTv'", TextView.class);
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountTvClicked();
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_Tv, "field 'versionTv'", TextView.class);
    // The three views below are bound for their click handlers only; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.loginBtn_RL, "method 'loginBtnClicked'");
    view7f0a01d4 = view;
    // Debounced, so a double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsConditions_TvView, "method 'onTermsConditions_TvViewClicked'");
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsConditions_TvViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword_Tv_View, "method 'onForgetPassword_TvViewClicked'");
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword_TvViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameTv = null;
    target.countryCodeTv = null;
    target.countryCodeLL = null;
    target.mobileNoEt = null;
    target.required1Tv = null;
    target.passwordEt = null;
    target.required2Tv = null;
    target.eyeSecureIv = null;
    target.createAccountTv = null;
    target.versionTv = null;

    // Clearing the listeners drops the views' references to the activity.
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
  }
}
