package com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens;

import android.os.Bundle;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityTermsConditionsBinding;

/**
 * Shows the terms and conditions text. Opened from the login screen and from driver drawer item 2;
 * back closes it.
 */
public class TermsConditionsActivity extends BaseActivity {

    ActivityTermsConditionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The text view is optional in this layout's binding, so it is filled only when present.
        if (binding.notificationTv != null) {
            binding.notificationTv.setText(getResources().getString(R.string.termsConditionsText));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
