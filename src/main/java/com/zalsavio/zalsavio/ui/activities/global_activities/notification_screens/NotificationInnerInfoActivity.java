/*
 * Shows the notification detail screen with its title taken from a string resource, and slides out
 * with a custom animation when the user goes back.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.notification_screens;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.util.TinyDB;

public class NotificationInnerInfoActivity extends BaseActivity {
    @BindView(R.id.title_Tv)
    TextView titleTv;
    TinyDB tinydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_inner_info);
        // Binding must come after setContentView, because it looks up title_Tv in the layout that
        // call inflates.
        ButterKnife.bind(this);
        tinydb = new TinyDB(this);
        titleTv.setText(getResources().getString(R.string.notifications));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Runs after finish so the left_to_right and right_to_left animations replace the default
        // closing transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
