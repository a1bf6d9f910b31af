package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityRegisterFirstBinding;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * First registration step, opened from the login screen's "create account". It asks for the
 * company and shows the dial code of the chosen country; next opens the second step. There is no
 * registration API, so nothing is sent from here.
 */
public class RegisterFirstActivity extends BaseActivity {

    ActivityRegisterFirstBinding binding;
    TinyDB tinydb;
    PopupWindow popupWindow = null;
    ArrayList<String> countries;
    ArrayList<String> countryObjsFilter;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tinydb = new TinyDB(this);
        getDefaultCountryCodeValue();

        binding.countryCodeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloaded on every tap, and the popup opens only when the list has entries.
                countries = Global.getCountry();
                if (countries.size() > 0) {
                    countryCodePopup();
                }
            }
        });

        binding.nextFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClicked();
            }
        });

        binding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLogin();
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
            // This step stays on the stack, so back from the second step returns here.
            Intent intent = new Intent(RegisterFirstActivity.this, RegisterSecondActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * The login screen finished itself when it opened registration, so going back means starting
     * it again.
     */
    private void openLogin() {
        Intent intent = new Intent(RegisterFirstActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Same rule as the login screen: the stored country wins, else the network country.
     */
    private void getDefaultCountryCodeValue() {
        String defCountry = tinydb.getString("country");
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = manager.getNetworkCountryIso();
        if (!defCountry.equalsIgnoreCase("")) {
            countryCodeValue = Global.getCountryCode(defCountry);
        }
        binding.countryCodeTv.setText(Global.getPhone(countryCodeValue));
    }

    private void countryCodePopup() {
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

        // The adapter shows a copy, so filtering never empties countries, and a tapped position
        // maps to the filtered entry.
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
                binding.countryCodeTv.setText(Global.getPhone(Global.getCountryCode(countryObjsFilter.get(i))));
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }

    @Override
    public void onBackPressed() {
        // Back closes the country popup first; otherwise it returns to the login screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            openLogin();
        }
    }
}
