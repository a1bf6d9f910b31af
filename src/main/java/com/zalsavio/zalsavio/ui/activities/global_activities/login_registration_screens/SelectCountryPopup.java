/*
 * Provides a full-screen, searchable PopupWindow of country names, plus a helper for the default
 * dial code. show() copies Global's country list into a filter list bound to the ListView and
 * rebuilds that list on each search change. On a tap it passes the shown name to
 * OnCountrySelected, then dismisses. defaultDialCode prefers the "country" stored in TinyDB and
 * otherwise uses the network country ISO.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * The searchable country list (popup_select_country) of the registration and forgotten-password
 * screens, the same list the login screen opens for its dial code. A tapped country is handed to
 * the caller and closes the list.
 */
public class SelectCountryPopup {

    /**
     * Receives the country name exactly as it appears in the list.
     */
    public interface OnCountrySelected {
        void onCountrySelected(String country);
    }

    /**
     * Same rule as the login screen: the stored country's dial code, else the network country's.
     */
    public static String defaultDialCode(Context context) {
        String defCountry = new TinyDB(context).getString("country");
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Read first as the fallback; a stored country, when present, replaces it.
        String countryCodeValue = manager.getNetworkCountryIso();
        // An empty stored value means no country was saved, so the network ISO code stays.
        if (!defCountry.equalsIgnoreCase("")) {
            countryCodeValue = Global.getCountryCode(defCountry);
        }
        return Global.getPhone(countryCodeValue);
    }

    public static void show(Activity activity, final OnCountrySelected onCountrySelected) {
        final ArrayList<String> countries = Global.getCountry();
        // With an empty list no popup appears and the callback never runs.
        if (countries.size() <= 0) {
            return;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        @SuppressLint("InflateParams") View customView = activity.getLayoutInflater().inflate(R.layout.popup_select_country, null);
        final PopupWindow popupWindow = new PopupWindow(customView);
        // Sized from the display: 30 px narrower and 20 px shorter, so a 1080x1920 screen gives a
        // 1050x1900 popup.
        popupWindow.setWidth(size.x - 30);
        popupWindow.setHeight(size.y - 20);
        // Focusable, so the search field takes typing and Back closes the list.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        ListView popupList_Lv = customView.findViewById(R.id.popupList_Lv);
        EditText search_Et = customView.findViewById(R.id.search_Et);

        // The list shows a filtered copy, so a tapped position maps to the entry shown.
        final ArrayList<String> countryObjsFilter = new ArrayList<>(countries);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, countryObjsFilter);
        popupList_Lv.setAdapter(adapter);

        search_Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilt from the full list on every change, so deleting characters brings
                // entries back, and an empty query matches every name.
                countryObjsFilter.clear();
                // Both sides are lower-cased, so typing "AN" matches any name containing "an".
                String query = charSequence.toString().toLowerCase().trim();
                for (int j = 0; j < countries.size(); j++) {
                    if (countries.get(j).toLowerCase().contains(query))
                        countryObjsFilter.add(countries.get(j));
                }
                // The adapter wraps countryObjsFilter itself, so it only needs to be told the list
                // changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        popupList_Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the filtered list, so with the query "an" position 0 is the
                // first matching name, not the first country.
                onCountrySelected.onCountrySelected(countryObjsFilter.get(i));
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }
}
