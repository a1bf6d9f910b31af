/*
 * Loads per-company settings from Firebase Remote Config and turns them into a list of
 * ConfigFirebaseModel objects with their branches. getData checks connectivity, shows progress and
 * briefly keeps the Activity so configFirebase can set up Remote Config and register a completion
 * listener tied to it. When the fetch completes, the listener stores the app_version and WhatsApp
 * message values and parses the companies JSON, posting the list or a server error toast. The
 * progress flag is cleared on both fetch outcomes.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFirebaseViewModel extends AndroidViewModel {

    Context context;
    TinyDB tinyDB;
    public ConfigFirebaseViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    Activity activity;
    /**
     * Set from Remote Config before parsing, so every company model built in the same pass gets
     * the same app version.
     */
    String app_version = "";
    public MutableLiveData<ArrayList<ConfigFirebaseModel>> configFirebaseModelMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Rebuilt from scratch on each parse, so each posted list replaces the previous one rather
     * than adding to it.
     */
    ArrayList<ConfigFirebaseModel> configFirebaseModels;
    public void getData(Activity activity) {
        if (Global.isNetworkAvailable(context)){
            showProgressDialogMutableLiveData.setValue(true);
            // The Activity is needed only while the listener is registered, which happens
            // synchronously inside configFirebase; clearing it afterwards keeps the view model
            // from holding the Activity.
            this.activity=activity;
            configFirebase();
            this.activity=null;
        }else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    private void configFirebase() {
        // firebase
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().
                setMinimumFetchIntervalInSeconds(0).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The in-app XML defaults supply values for keys the fetched config does not contain.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        setDataFromFirebase();

    }

    private void setDataFromFirebase() {
        ConfigFirebaseModel configFirebaseModel=new ConfigFirebaseModel();
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            showProgressDialogMutableLiveData.setValue(false);
                            // app_version must be read before jsonResponeParsing, which copies it
                            // into each company model.
                            app_version = mFirebaseRemoteConfig.getInstance().getString("app_version");
                            String whatsappMessage = mFirebaseRemoteConfig.getInstance().getString("whatsapp_message");

                            String APIMapping = mFirebaseRemoteConfig.getInstance().getString("companies");
                            jsonResponeParsing(APIMapping);

                            // The message is saved to TinyDB under whatsAppMessage after parsing,
                            // whether or not parsing succeeded, since parse errors are caught
                            // inside jsonResponeParsing.
                            tinyDB.putString("whatsAppMessage", whatsappMessage);
                        } else {
                            showProgressDialogMutableLiveData.setValue(false);
                            showToastMutableLiveData.setValue(context.getResources().getString(R.string.serverError));
                        }
                    }
                });
    }

    private void jsonResponeParsing(String APIMapping) {
        Log.e("jsonResponeParsing555: ", APIMapping);
        configFirebaseModels=new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(APIMapping);
            // The remote value must be a JSON object holding a companies array; one company entry
            // with company_name, company_code, version_features, outbound and a branches array of
            // one entry gives one model with one branch.
            JSONArray jsonArray = jsonObject.getJSONArray("companies");
            if (jsonArray.length() > 0) {
                for (int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
                    Log.e("jsonResponeParsing555: ", jsonObjectItem.toString());

                    String company_name = jsonObjectItem.getString("company_name");
                    String company_code = jsonObjectItem.getString("company_code");
                    String version_features = jsonObjectItem.getString("version_features");
                    String outbound = jsonObjectItem.getString("outbound");
                    // min_version and express_delivery_only are optional: absent keys give null
                    // and false.
                    String min_version = null;
                    if (jsonObjectItem.has("min_version")) {
                        min_version = jsonObjectItem.getString("min_version");
                    }
                    boolean express_delivery_only = false;
                    if (jsonObjectItem.has("express_delivery_only")) {
                        express_delivery_only = jsonObjectItem.getBoolean("express_delivery_only");
                        Log.e("jsonResponeParsing11: ", jsonObjectItem.get("express_delivery_only")+"");
                    }
                    ConfigFirebaseModel configFirebaseModel= new ConfigFirebaseModel();
                    configFirebaseModel.setCompany_name(company_name);
                    configFirebaseModel.setCompany_code(company_code);
                    configFirebaseModel.setVersion_features(version_features);
                    configFirebaseModel.setOutbound(outbound);
                    configFirebaseModel.setApp_version(app_version);
                    configFirebaseModel.setMin_version(min_version);
                    configFirebaseModel.setExpressDeliveryOnly(express_delivery_only);
                    // company_name, company_code, version_features, outbound, branches and every
                    // branch field are required; a missing key throws and jumps to the error
                    // toast, so no partial list is posted.
                    JSONArray jsonArraybranches = jsonObjectItem.getJSONArray("branches");
                    ArrayList<CompanyBranchesModel> companyBranchesModels=new ArrayList<>();
                    if (jsonArraybranches.length() > 0) {
                        for (int j=0;j<jsonArraybranches.length();j++) {
                            JSONObject jsonObjectbranche = jsonArraybranches.getJSONObject(j);

                            String api_url = jsonObjectbranche.getString("api_url");
                            String locatorApi = jsonObjectbranche.getString("locatorApi");
                            String webSocketURL = jsonObjectbranche.getString("webSocketURL");
                            String country_name = jsonObjectbranche.getString("country_name");
                            String flag = jsonObjectbranche.getString("flag");
                            CompanyBranchesModel companyBranchesModel = new CompanyBranchesModel();
                            companyBranchesModel.setApi_url(api_url);
                            companyBranchesModel.setLocatorApi(locatorApi);
                            companyBranchesModel.setWebSocketURL(webSocketURL);
                            companyBranchesModel.setCountry_name(country_name);
                            companyBranchesModel.setFlag(flag);
                            companyBranchesModels.add(companyBranchesModel);
                        }
                    }
                    configFirebaseModel.setBranches(companyBranchesModels);
                    configFirebaseModels.add(configFirebaseModel);
                }
            }
            // An empty companies array still posts an empty list.
            configFirebaseModelMutableLiveData.setValue(configFirebaseModels);
        } catch (JSONException e) {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.serverError));

            e.printStackTrace();
        }
    }

}
