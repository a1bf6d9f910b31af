/*
 * Loads shipment items in the ItemStoredInWarehouse action state from the item-status endpoint
 * also used for incoming items, and exposes them as LiveData along with progress and message
 * signals. getData leads to getDataFromApi, which checks connectivity, raises the progress flag
 * and hands the request to ApiData with this object as the callback. callbackOnSuccess converts
 * each entry of the data array into a ShipmentsAwaitingModel and publishes the list, while
 * callbackOnError passes the error text to the toast LiveData. A parse failure here shows the
 * exception message and leaves the previously published list unchanged.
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
import com.zalsavio.zalsavio.data.model.ShipmentsAwaitingModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipmentsShelfViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Changes only when a response parses completely; a failed parse leaves its last value in
     * place.
     */
    public MutableLiveData<ArrayList<ShipmentsAwaitingModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Application context, so this view model keeps no activity alive.
     */
    Context context;
    TinyDB tinyDB;
    ArrayList<ShipmentsAwaitingModel> shipmentsAwaitingModels;

    public ShipmentsShelfViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData() {
        getDataFromApi();
    }

    private void getDataFromApi() {
        // When offline, no request starts and only the no-connection message is posted.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap<>();
            // Header map with the saved login token and a JSON Content-Type.
            params.put("Authorization", tinyDB.getString("loginToken"));
            params.put("Content-Type", "application/json");
            ApiData apiData = new ApiData();
            // The query is actionType= followed by the result of getValue on
            // ItemStoredInWarehouse.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetStoreShippmentItemByItemStatus + "?actionType=" + Enums.RequestActionType.ItemStoredInWarehouse.getValue(), params);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // Built fresh so the list observers already hold is never changed in place.
        shipmentsAwaitingModels = new ArrayList<>();
        try {
            JSONObject jsonObjectData = new JSONObject(response);
            // data must be an array here; any other shape throws and triggers the message path
            // below.
            JSONArray jsonArray = jsonObjectData.getJSONArray("data");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int storeID = jsonObject.getInt("storeID");
                    int shippmentRequestId = jsonObject.getInt("shippmentRequestId");
                    int shippmentItemID = jsonObject.getInt("shippmentItemID");
                    // weight must be a number or numeric text; getInt rejects other text, and the
                    // whole response is then dropped.
                    int weight = jsonObject.getInt("weight");
                    int recordStatus = jsonObject.getInt("recordStatus");
                    int itemStatus = jsonObject.getInt("itemStatus");
                    String storeTitleAr = jsonObject.getString("storeTitleAr");
                    String storeTitleEn = jsonObject.getString("storeTitleEn");
                    String itemDescription = jsonObject.getString("itemDescription");
                    String awb = jsonObject.getString("awb");
                    String referenceNumber = jsonObject.getString("referenceNumber");
                    String dimensions = jsonObject.getString("dimensions");
                    String pieceNumber = jsonObject.getString("pieceNumber");
                    String modificationDate = jsonObject.getString("modificationDate");
                    String modifiedByUsername = jsonObject.getString("modifiedByUsername");
                    String creationDate = jsonObject.getString("creationDate");
                    String createdByUsername = jsonObject.getString("createdByUsername");
                    String storeCity = jsonObject.getString("storeCity");
                    // storeCity and storeArea are flat fields on each item, not a nested store
                    // object.
                    String storeArea = jsonObject.getString("storeArea");

                    ShipmentsAwaitingModel shipmentsAwaitingModel = new ShipmentsAwaitingModel();
                    shipmentsAwaitingModel.setStoreID(storeID);
                    shipmentsAwaitingModel.setShippmentRequestId(shippmentRequestId);
                    shipmentsAwaitingModel.setShippmentItemID(shippmentItemID);
                    shipmentsAwaitingModel.setWeight(weight);
                    shipmentsAwaitingModel.setRecordStatus(recordStatus);
                    shipmentsAwaitingModel.setItemStatus(itemStatus);
                    shipmentsAwaitingModel.setStoreTitleAr(storeTitleAr);
                    shipmentsAwaitingModel.setStoreTitleEn(storeTitleEn);
                    shipmentsAwaitingModel.setItemDescription(itemDescription);
                    shipmentsAwaitingModel.setAwb(awb);
                    shipmentsAwaitingModel.setReferenceNumber(referenceNumber);
                    shipmentsAwaitingModel.setDimensions(dimensions);
                    shipmentsAwaitingModel.setPieceNumber(pieceNumber);
                    shipmentsAwaitingModel.setModificationDate(modificationDate);
                    shipmentsAwaitingModel.setModifiedByUsername(modifiedByUsername);
                    shipmentsAwaitingModel.setCreationDate(creationDate);
                    shipmentsAwaitingModel.setCreatedByUsername(createdByUsername);
                    shipmentsAwaitingModel.setStoreCity(storeCity);
                    shipmentsAwaitingModel.setStoreArea(storeArea);

                    shipmentsAwaitingModels.add(shipmentsAwaitingModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns before the publish step, so entries parsed before the failure are discarded
            // and observers keep their last list.
            showToastMutableLiveData.setValue(e.getMessage());
            return;
        }

        // Reached only when every entry parsed, including the case of an empty data array.
        arrayListMutableLiveData.setValue(shipmentsAwaitingModels);
    }


    @Override
    public void callbackOnError(String error) {
        // Progress is cleared here too, so a failed request never leaves the indicator running.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
