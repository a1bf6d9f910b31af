package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityRegisterFirstBinding;
import com.zalsavio.zalsavio.util.Global;

/**
 * First registration step, opened from the login screen's "create account". It asks for the
 * company and shows the dial code of the chosen country; next opens the second step. There is no
 * registration API, so nothing is sent from here.
 */
public class RegisterFirstActivity extends BaseActivity {

    ActivityRegisterFirstBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.countryCodeTv.setText(SelectCountryPopup.defaultDialCode(this));

        binding.countryCodeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCountryPopup.show(RegisterFirstActivity.this, new SelectCountryPopup.OnCountrySelected() {
                    @Override
                    public void onCountrySelected(String country) {
                        binding.countryCodeTv.setText(Global.getPhone(Global.getCountryCode(country)));
                    }
                });
            }
        });

        binding.nextFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClicked();
            }
        });

        // The login screen finished itself when it opened registration, so it is started again.
        binding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterFirstActivity.this, LoginActivity.class));
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
    }

    private void onNextClicked() {
        String company = binding.companyEt.getText().toString().trim();
        if (company.length() == 0) {
            binding.companyLL.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
            Global.toast(getApplicationContext(), getResources().getString(R.string.validationEmptyFields));
        } else {
            binding.companyLL.setBackground(getResources().getDrawable(R.drawable.shape_fields));
            Intent intent = new Intent(RegisterFirstActivity.this, RegisterSecondActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
