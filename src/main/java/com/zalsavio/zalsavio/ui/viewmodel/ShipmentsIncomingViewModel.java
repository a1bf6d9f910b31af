/*
 * Loads shipment items in the DriverPickedup request action state and exposes them, with a
 * progress flag and messages, as LiveData. getData calls getDataFromApi, which checks
 * connectivity, raises the progress flag and hands the URL and header map to ApiData with this
 * object as callback. callbackOnSuccess maps each entry of the data array to a
 * ShipmentsAwaitingModel and publishes the list. callbackOnError forwards the error text, and both
 * callbacks lower the progress flag.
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

public class ShipmentsIncomingViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Receives a new list after every successful response, even when it is empty or cut short by a
     * parse failure.
     */
    public MutableLiveData<ArrayList<ShipmentsAwaitingModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Application context, so no activity is kept alive by this view model.
     */
    Context context;
    TinyDB tinyDB;
    ArrayList<ShipmentsAwaitingModel> shipmentsAwaitingModels;

    public ShipmentsIncomingViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData() {
        getDataFromApi();
    }

    private void getDataFromApi() {
        // When offline, only the no-connection message is posted and the progress flag stays as it
        // was.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap<>();
            // Header map: the saved login token under Authorization plus a JSON Content-Type.
            params.put("Authorization", tinyDB.getString("loginToken"));
            params.put("Content-Type", "application/json");
            ApiData apiData = new ApiData();
            // The action type goes into the query as the result of getValue on DriverPickedup;
            // ShipmentsShelfViewModel calls the same endpoint with ItemStoredInWarehouse instead.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetStoreShippmentItemByItemStatus + "?actionType=" + Enums.RequestActionType.DriverPickedup.getValue(), params);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // A new list per response keeps a list already handed to observers from being changed.
        shipmentsAwaitingModels = new ArrayList<>();
        try {
            JSONObject jsonObjectData = new JSONObject(response);
            // Unlike the search response, data here is the array of items itself.
            JSONArray jsonArray = jsonObjectData.getJSONArray("data");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Every key read in this loop is required; a missing one throws and ends
                    // parsing at that entry.
                    int storeID = jsonObject.getInt("storeID");
                    int shippmentRequestId = jsonObject.getInt("shippmentRequestId");
                    int shippmentItemID = jsonObject.getInt("shippmentItemID");
                    // getInt truncates a fractional number, so a weight of 2.7 is stored as 2.
                    int weight = jsonObject.getInt("weight");
                    int recordStatus = jsonObject.getInt("recordStatus");
                    int itemStatus = jsonObject.getInt("itemStatus");
                    // getString accepts any present value and returns its text form, so a numeric
                    // awb comes back as its digits.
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
                    String storeArea = jsonObject.getString("storeArea");

                    // The model copies these values one by one; the order of the setter calls
                    // carries no meaning.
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
            // The exception is only logged; the items built before it are still published below.
            e.printStackTrace();
        }

        // Observers receive the list whether parsing finished or stopped early.
        arrayListMutableLiveData.setValue(shipmentsAwaitingModels);
    }


    @Override
    public void callbackOnError(String error) {
        // Clears progress first so the error message is not shown under a running progress dialog.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
