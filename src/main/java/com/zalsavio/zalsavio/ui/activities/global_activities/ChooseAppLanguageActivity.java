/*
 * First-run language picker. Either button stores its language code through Global.setAppLanguage,
 * opens the login screen and finishes this one, so back does not return here. ButterKnife.bind in
 * onCreate wires both buttons to onViewClicked, so it has to run after setContentView, once the
 * buttons exist in the layout.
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
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.LoginActivity;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

public class ChooseAppLanguageActivity extends BaseActivity {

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
        // The choice is made by view id. A view with neither id falls through the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.arabic_Btn:
                Global.setAppLanguage(this,"ar");
                // The language is saved before the login screen is started, so that screen can
                // read the new setting.
                startActivity(new Intent(ChooseAppLanguageActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.english_Btn:
                Global.setAppLanguage(this,"en");
                startActivity(new Intent(ChooseAppLanguageActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

}
