/*
 * Shows the branches of the chosen company configuration as a list of countries and applies the
 * one the user picks. onCreate reads the ConfigFirebaseModel extra. onStart builds the list, or
 * returns to the splash screen if no model arrived. Picking a row saves the country name and
 * branch object in TinyDB, switches the shared API, locator and web socket URLs in Constants, then
 * opens the language picker.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.ui.adapters.ListViewChooseCountryAdapter;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class ChooseCountryActivity extends BaseActivity {

    TinyDB tinydb;
    ConfigFirebaseModel configFirebaseModel=null;
    /**
     * countries holds the copies built from the configuration. countryObjsFilter is the list
     * handed to the adapter, and click positions index into it.
     */
    ArrayList<CompanyBranchesModel>countries;
    ArrayList<CompanyBranchesModel> countryObjsFilter;
    @BindView(R.id.countriesList_Lv)
    ListView countriesListLv;
    ListViewChooseCountryAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_country);
       ButterKnife.bind(this);
       tinydb=new TinyDB(this);
       countries=new ArrayList<>();
       getExtra();

    }


    private void getExtra() {
        // Throws if the launching intent has no extras at all. A missing key only leaves the model
        // null, and onStart deals with that.
        configFirebaseModel = getIntent().getExtras().getParcelable("configFirebaseModel");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the list is rebuilt whenever the screen becomes visible again.
        if (configFirebaseModel!=null){
            setCountries();

        }else {
            startActivity(new Intent(ChooseCountryActivity.this, SplashScreenActivity.class));
            finish();
        }
    }

    private void setCountries() {
        // Clearing first stops repeated onStart calls from adding the branches twice.
        countries.clear();
        addCountries();
       countryObjsFilter=new ArrayList<>() ;
        countryObjsFilter.addAll(countries);
        // With no branches, no adapter is set and the list stays blank.
        if (countries.size()>0){
            adapter=new ListViewChooseCountryAdapter(this,countryObjsFilter);
            countriesListLv.setAdapter(adapter);
        }

        // The click position maps straight into countryObjsFilter because that same list backs the
        // adapter.
        countriesListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                tinydb.putString("country",countryObjsFilter.get(pos).getCountry_name());
                tinydb.putObject("cmpanyBranchInfo",countryObjsFilter.get(pos));
                // These URLs are static and read elsewhere, so later network calls go to the
                // chosen branch's servers.
                Constants.API_URLs.mainURLApi=countryObjsFilter.get(pos).getApi_url();
                Constants.API_URLs.DriverLocation=countryObjsFilter.get(pos).getLocatorApi();
                Constants.API_URLs.webSocketURL=countryObjsFilter.get(pos).getWebSocketURL();
                Intent intent = new Intent(ChooseCountryActivity.this, ChooseAppLanguageActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void addCountries(){
        // Copies five fields of each branch (API URL, locator, web socket URL, country name, flag)
        // into a new object. Any other branch data is not carried over.
        for (int i=0;i<configFirebaseModel.getBranches().size();i++){
            CompanyBranchesModel countryObj=new CompanyBranchesModel();
            countryObj.setApi_url(configFirebaseModel.getBranches().get(i).getApi_url());
            countryObj.setLocatorApi(configFirebaseModel.getBranches().get(i).getLocatorApi());
            countryObj.setWebSocketURL(configFirebaseModel.getBranches().get(i).getWebSocketURL());
            countryObj.setCountry_name(configFirebaseModel.getBranches().get(i).getCountry_name());
            countryObj.setFlag(configFirebaseModel.getBranches().get(i).getFlag());
            countries.add(countryObj);
        }

    }

    /**
     * The empty body swallows back presses, so the only way off this screen is to pick a country.
     */
    @Override
    public void onBackPressed() {}
}
