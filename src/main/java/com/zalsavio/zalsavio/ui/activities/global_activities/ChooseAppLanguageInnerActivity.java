/*
 * Language picker used from inside the app. A button whose language differs from the stored
 * "appLanguageKey" saves the new language and restarts the app from SplashScreenActivity in a
 * fresh task. Pressing the language already in use only shows a toast saying so. The comparison
 * ignores case, so a stored "AR" also counts as Arabic. Back leaves the screen with a slide
 * animation.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

public class ChooseAppLanguageInnerActivity extends BaseActivity {

    TinyDB tinydb;
    @BindView(R.id.english_Btn)
    Button englishBtn;
    @BindView(R.id.arabic_Btn)
    Button arabicBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
       ButterKnife.bind(this);
       tinydb=new TinyDB(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @OnClick({R.id.arabic_Btn, R.id.english_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arabic_Btn:

                // Only an actual change restarts the app. Picking the current language would
                // otherwise rebuild every screen for nothing.
                if (!tinydb.getString("appLanguageKey").equalsIgnoreCase("ar")){
                    Global.setAppLanguage(this,"ar");
                    Intent myIntent = new Intent(this, SplashScreenActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task. No screen built in the old language stays on the back stack.
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(myIntent);
                    finish();
                    // The animation is set right after finish, so it applies to this exit.
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                }else {
                    Global.toast(this,getResources().getString(R.string.arabicCurrentLanguage));
                }


                break;
            case R.id.english_Btn:

              // Same flow as the Arabic branch, tested against "en".
              if (!tinydb.getString("appLanguageKey").equalsIgnoreCase("en")){
                  Global.setAppLanguage(this,"en");
                  Intent myIntent = new Intent(this, SplashScreenActivity.class);
                  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(myIntent);
                  finish();
                  overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                }else {
                  Global.toast(this,getResources().getString(R.string.englishCurrentLanguage));
              }


                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The parent handles back first, then the screen finishes with a left-to-right slide.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
