/*
 * Fetches the stores of one company, chosen by id, and publishes them as CompanyStoreById items
 * along with the company's detailed-COD flag. getData sends an authorized request with the company
 * id in the query string, and ApiData delivers the reply to the callbacks here. Parse errors and
 * request errors both end the progress state and post a toast message.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company.new_shipments;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyStoreById;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCompanyStoreByCompanyIdViewModel extends AndroidViewModel implements InterfaceApi {
    public MutableLiveData<ArrayList<CompanyStoreById>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * A fresh list per response, so a list observers already hold is not mutated later.
     */
    ArrayList<CompanyStoreById> models;
    TinyDB tinyDB;

    Context context;

    public GetCompanyStoreByCompanyIdViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();

        tinyDB = new TinyDB(context);

    }

    /**
     * The id is inserted into the query string as is. For example, companyId 12 requests
     * mainURLApi + GetCompanyStoreByCompanyId + "?companyId=12". Results come back only through
     * the callbacks.
     */
    public void getData(int companyId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headerValues = new HashMap<>();
            // Only the Authorization header is set, and no body is sent with this overload.
            headerValues.put("Authorization", tinyDB.getString("loginToken"));

            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), GetCompanyStoreByCompanyIdViewModel.this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCompanyStoreByCompanyId + "?companyId=" + companyId, headerValues);


        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Requires a "data" array whose items each hold the store fields and a nested "company"
     * object. A missing key anywhere aborts the whole parse and shows the exception message.
     */
    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONArray("data");
            // Zero stores still produce an empty posted list.
            if (array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jObject = array.getJSONObject(i);
                    int companyStoreID = jObject.getInt("companyStoreID");
                    String title = jObject.getString("title");
                    String titleAr = jObject.getString("titleAr");
                    String titleEn = jObject.getString("titleEn");

                    // getJSONObject throws if "company" is absent or null, so every store must
                    // carry its company.
                    JSONObject jObject1 = jObject.getJSONObject("company");
                     // The flag is read per store from its nested company, so each model carries
                     // its own copy.
                     boolean isDetailedCOD = jObject1.getBoolean("isDetailedCOD");


                    CompanyStoreById model = new CompanyStoreById();
                    model.setCompanyStoreID(companyStoreID);
                    model.setTitle(title);
                    model.setTitleAr(titleAr);
                    model.setTitleEn(titleEn);
                    model.setDetailedCOD(isDetailedCOD);



                    models.add(model);

                }
            }
            // Posted only once all items parsed successfully.
            arrayListMutableLiveData.setValue(models);

        } catch (JSONException e) {
            e.printStackTrace();
            // The exception message becomes the toast, and the store list keeps its previous
            // value.
            showToastMutableLiveData.setValue(e.getMessage());
        }
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        // The error string from the request is shown unchanged.
        showToastMutableLiveData.setValue(error);
    }
}
