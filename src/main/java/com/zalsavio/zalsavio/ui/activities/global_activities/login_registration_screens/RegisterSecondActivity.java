package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityRegisterSecondBinding;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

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
    PopupWindow popupWindow = null;
    ArrayList<String> countries;
    ArrayList<String> countryObjsFilter;
    ArrayAdapter<String> adapter;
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
        countries = Global.getCountry();
        if (countries.size() > 0) {
            nationalityPopup();
        }
    }
    //endregion

    /**
     * The same searchable country list as the login screen's dial-code popup; a pick fills the
     * nationality with the country name.
     */
    private void nationalityPopup() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.popup_select_country, null);

        popupWindow = new PopupWindow(customView);
        popupWindow.setWidth(width - 30);
        popupWindow.setHeight(height - 20);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        ListView popupList_Lv = (ListView) customView.findViewById(R.id.popupList_Lv);
        EditText search_Et = (EditText) customView.findViewById(R.id.search_Et);

        countryObjsFilter = new ArrayList<String>(countries);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, countryObjsFilter);
        popupList_Lv.setAdapter(adapter);

        search_Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                countryObjsFilter.clear();
                String query = charSequence.toString().toLowerCase().trim();
                for (int j = 0; j < countries.size(); j++) {
                    if (countries.get(j).toLowerCase().contains(query))
                        countryObjsFilter.add(countries.get(j));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        popupList_Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                nationalityEt.setText(countryObjsFilter.get(i));
                nationalityEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }

    @Override
    public void onBackPressed() {
        // Back closes the nationality popup first; otherwise it returns to the first step.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }
}
