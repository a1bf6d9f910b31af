/*
 * Lets the user pick a country for the phone field, then leaves. onCreate shows
 * SelectCountryPopup's default dial code, the country row opens that popup and writes the picked
 * country's dial code back, and send hides the keyboard and closes with the same slide as Back.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.os.Bundle;
import android.view.View;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityForgetPasswordBinding;
import com.zalsavio.zalsavio.util.Global;

/**
 * Forgotten password screen, opened from the login screen, which stays on the stack. It shows the
 * dial code of the chosen country. There is no password-reset API, so send only closes the screen
 * and returns to login.
 */
public class ForgetPasswordActivity extends BaseActivity {

    ActivityForgetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.countryCodeTv.setText(SelectCountryPopup.defaultDialCode(this));

        binding.countryCodeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCountryPopup.show(ForgetPasswordActivity.this, new SelectCountryPopup.OnCountrySelected() {
                    @Override
                    public void onCountrySelected(String country) {
                        // The popup hands back a country name, which becomes a country code and
                        // then the dial code shown, the same chain defaultDialCode uses.
                        binding.countryCodeTv.setText(Global.getPhone(Global.getCountryCode(country)));
                    }
                });
            }
        });

        binding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global.hideAllSoftKeyboard(ForgetPasswordActivity.this);
                // No number is read or sent here, so send acts like Back apart from hiding the
                // keyboard.
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
