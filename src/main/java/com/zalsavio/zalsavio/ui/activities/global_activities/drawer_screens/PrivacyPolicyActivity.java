/*
 * Shows a fixed text screen: onCreate inflates the view binding, makes its root the content view
 * and fills the text view from a string resource, and Back ends the screen with a custom slide.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens;

import android.os.Bundle;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityPrivacyPolicyBinding;

/**
 * Shows the privacy policy text. Opened from driver drawer item 3; back closes it.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.notificationTv.setText(getResources().getString(R.string.privacyPolicyText));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish, so these two animations replace the default one for this exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
