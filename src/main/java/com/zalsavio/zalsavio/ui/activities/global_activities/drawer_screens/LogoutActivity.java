package com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.services.LocationWebSocketService;
import com.zalsavio.zalsavio.databinding.ActivityLogoutBinding;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

/**
 * Logout confirmation, opened from driver and company drawer item 6. Logging out undoes what the
 * login stored and stops the driver's location service, then restarts the app at the splash,
 * which routes to the login screen. The chosen company, country and branch are kept.
 */
public class LogoutActivity extends BaseActivity {

    ActivityLogoutBinding binding;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tinyDB = new TinyDB(this);

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    private void logout() {
        // The location service reads the login while it runs, so it is stopped first.
        Global.shouldUpdateLocation = false;
        stopService(new Intent(this, LocationWebSocketService.class));

        // The splash and the push service route on isLogin; the API calls read loginToken; the
        // screens read UserLoginInfoModel. An empty stored object reads back as null.
        tinyDB.putBoolean("isLogin", false);
        tinyDB.putString("loginToken", "");
        tinyDB.putString("UserLoginInfoModel", "");

        Intent intent = new Intent(this, SplashScreenActivity.class);
        // CLEAR_TASK removes the main screen and every screen opened from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
