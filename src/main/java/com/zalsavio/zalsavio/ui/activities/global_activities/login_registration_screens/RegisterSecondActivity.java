package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityRegisterSecondBinding;
import com.zalsavio.zalsavio.util.Global;

/**
 * Second registration step: the ID type and the nationality, both picked from lists, then
 * register. There is no registration API, so a complete form only returns to the login screen.
 */
public class RegisterSecondActivity extends BaseActivity {

    //region bind views and init variables
    @BindView(R.id.registerBtn)
    Button registerBtn;
    @BindView(R.id.idType_Et)
    EditText idTypeEt;
    @BindView(R.id.nationality_Et)
    EditText nationalityEt;
    ActivityRegisterSecondBinding binding;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        // Both fields are filled from lists, so they take no typing and react on the first tap.
        idTypeEt.setFocusable(false);
        nationalityEt.setFocusable(false);
    }

    //region handel click on views
    @OnClick(R.id.registerBtn)
    public void onViewClicked() {
        String idType = idTypeEt.getText().toString().trim();
        String nationality = nationalityEt.getText().toString().trim();
        idTypeEt.setBackground(getResources().getDrawable(idType.length() == 0 ? R.drawable.shape_fields_red : R.drawable.shape_fields));
        nationalityEt.setBackground(getResources().getDrawable(nationality.length() == 0 ? R.drawable.shape_fields_red : R.drawable.shape_fields));
        if (idType.length() == 0 || nationality.length() == 0) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.validationEmptyFields));
        } else {
            // The login screen finished itself when registration opened, so a new task is started
            // with it; this also closes the first registration step.
            Intent intent = new Intent(RegisterSecondActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @OnClick(R.id.idType_Et)
    public void onIdTypeEtClicked() {
        final String[] idTypes = getResources().getStringArray(R.array.idTypes);
        new AlertDialog.Builder(this)
                .setItems(idTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        idTypeEt.setText(idTypes[i]);
                        idTypeEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                    }
                })
                .show();
    }

    @OnClick(R.id.nationality_Et)
    public void onNationalityEtClicked() {
        SelectCountryPopup.show(this, new SelectCountryPopup.OnCountrySelected() {
            @Override
            public void onCountrySelected(String country) {
                nationalityEt.setText(country);
                nationalityEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
            }
        });
    }
    //endregion

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
