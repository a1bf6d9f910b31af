/*
 * Fetches shipments through a search request whose criteria and paging are empty, and exposes the
 * result, a progress flag and messages as LiveData. getData starts getDataFromApi, which checks
 * connectivity, shows progress, builds a JSON body and passes it with the Authorization entry to
 * ApiData, registering this object as the callback. On success the nested data.results array is
 * mapped to ShipmentsModel objects, each carrying a StoreInShipmentsModel built from its store
 * object, and the list is published. On error the message goes to the toast LiveData, and either
 * callback hides the progress indicator.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.ShipmentsModel;
import com.zalsavio.zalsavio.data.model.StoreInShipmentsModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipmentsAwaitingStoresViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Holds the latest parsed shipments; replaced by a new list on every successful response.
     */
    public MutableLiveData<ArrayList<ShipmentsModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;
    ArrayList<ShipmentsModel> shipmentsModels;

    public ShipmentsAwaitingStoresViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData() {
        getDataFromApi();
    }

    private void getDataFromApi() {
        if (Global.isNetworkAvailable(context)) {
            // Raised only after the connectivity check passes; callbackOnSuccess and
            // callbackOnError are what lower it again.
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> params = new HashMap<>();
            // The map is keyed by header name and carries only the token saved under loginToken.
            params.put("Authorization", tinyDB.getString("loginToken"));

            // jsonObject becomes the criteria value and jsonObject2 the paging value; neither gets
            // any keys, so the search is unfiltered.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObject3 = new JSONObject();

            try {
                jsonObject3.put("criteria", jsonObject);
                jsonObject3.put("filterCase", 0);
                jsonObject3.put("paging", jsonObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Serializes to an object with criteria {}, filterCase 0 and paging {}.
            String jsonString = jsonObject3.toString();

            ApiData apiData = new ApiData();
            // This call passes the body string as an extra argument, whereas the other view models
            // here put their parameters in the query string.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.SearchShipments, params, jsonString);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // A new list per response keeps the list observers already hold from being changed.
        shipmentsModels = new ArrayList<>();
        try {
            JSONObject jsonObjectData = new JSONObject(response);
            // Here data is an object whose results key holds the rows, one level deeper than the
            // item screens; if data were an array, getJSONObject would throw and an empty list
            // would be published.
            jsonObjectData = jsonObjectData.getJSONObject("data");
            JSONArray jsonArray = jsonObjectData.getJSONArray("results");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    int id = jsonObject.getInt("id");
                    // The shipment's own storeID goes to ShipmentsModel, while the id inside the
                    // store object goes to the nested model; the two are read separately and never
                    // compared.
                    int storeID = jsonObject.getInt("storeID");
                    String shipmentNo = jsonObject.getString("shipmentNo");
                    String awb = jsonObject.getString("awb");
                    String receivingCity = jsonObject.getString("receivingCity");
                    String receivingArea = jsonObject.getString("receivingArea");
                    // getString returns the text form of any present value, so a JSON null reaches
                    // the model as the word null rather than throwing.
                    String receivingDetails = jsonObject.getString("receivingDetails");
                    String deliveringCity = jsonObject.getString("deliveringCity");
                    String deliveringArea = jsonObject.getString("deliveringArea");
                    String deliveringDetails = jsonObject.getString("deliveringDetails");
                    String weight = jsonObject.getString("weight");
                    String deliveringDate = jsonObject.getString("deliveringDate");
                    String shipmentStatus = jsonObject.getString("shipmentStatus");

                    // Each shipment needs a store object; if it is missing, getJSONObject throws
                    // and parsing stops at that shipment.
                    JSONObject object = jsonObject.getJSONObject("store");
                    int storeId = object.getInt("id");
                    String storeTitleAr = object.getString("titleAr");
                    String storeTitleEn = object.getString("titleEn");
                    String storeCity = object.getString("city");
                    String storeArea = object.getString("area");
                    String details = object.getString("details");
                    String contactPersonName = object.getString("contactPersonName");
                    String contactPersonMobileNumber = object.getString("contactPersonMobileNumber");

                    // Built first so the finished store model can be attached to the shipment
                    // below.
                    StoreInShipmentsModel storeInShipmentsModel = new StoreInShipmentsModel();
                    storeInShipmentsModel.setId(storeId);
                    storeInShipmentsModel.setTitleAr(storeTitleAr);
                    storeInShipmentsModel.setTitleEn(storeTitleEn);
                    storeInShipmentsModel.setCity(storeCity);
                    storeInShipmentsModel.setArea(storeArea);
                    storeInShipmentsModel.setDetails(details);
                    storeInShipmentsModel.setContactPersonName(contactPersonName);
                    storeInShipmentsModel.setContactPersonMobileNumber(contactPersonMobileNumber);

                    ShipmentsModel shipmentsModel = new ShipmentsModel();
                    shipmentsModel.setId(id);
                    shipmentsModel.setShipmentNo(shipmentNo);
                    shipmentsModel.setAwb(awb);
                    shipmentsModel.setReceivingCity(receivingCity);
                    shipmentsModel.setReceivingArea(receivingArea);
                    shipmentsModel.setReceivingDetails(receivingDetails);
                    shipmentsModel.setDeliveringCity(deliveringCity);
                    shipmentsModel.setDeliveringArea(deliveringArea);
                    shipmentsModel.setDeliveringDetails(deliveringDetails);
                    shipmentsModel.setWeight(weight);
                    shipmentsModel.setDeliveringDate(deliveringDate);
                    shipmentsModel.setShipmentStatus(shipmentStatus);
                    shipmentsModel.setStoreID(storeID);
                    shipmentsModel.setStoreInShipmentsModel(storeInShipmentsModel);

                    shipmentsModels.add(shipmentsModel);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only logged, and execution goes on to publish the shipments read
            // so far.
            e.printStackTrace();
        }

        // Published after both a complete and an interrupted parse.
        arrayListMutableLiveData.setValue(shipmentsModels);
    }


    @Override
    public void callbackOnError(String error) {
        // Progress is cleared before the message is shown, matching the success path.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
