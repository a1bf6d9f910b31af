/*
 * Loads the items of one store for the current driver, as regular or return items, and exposes
 * them as LiveData with progress and message signals. getData saves storeID and isReturn in fields
 * before calling getDataFromApi, which builds the query from those fields, so they must be set
 * first. callbackOnSuccess maps the data array to StoreItemsModel objects, filling two
 * advance-payment values with defaults when absent, and publishes the list. callbackOnError
 * forwards the error text, and both callbacks clear the progress flag.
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
import com.zalsavio.zalsavio.data.model.StoreItemsModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreItemsViewModel extends AndroidViewModel implements InterfaceApi {
    public MutableLiveData<ArrayList<StoreItemsModel>> storeItemMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;
    ArrayList<StoreItemsModel> storeItemsModels;
    /**
     * Last requested store and return flag; read only when the request URL is built.
     */
    int storeID;
    boolean isReturn;

    public StoreItemsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(int storeID, boolean isReturn) {
        this.storeID = storeID;
        this.isReturn = isReturn;
        getDataFromApi();
    }

    private void getDataFromApi() {
        if (Global.isNetworkAvailable(context)) {
            // Raised only once connectivity is confirmed; each callback lowers it again.
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap<>();
            params.put("Authorization", tinyDB.getString("loginToken"));
            params.put("Content-Type", "application/json");
            ApiData apiData = new ApiData();
            // For storeID 12 and isReturn false the query reads ?storeID=12&isReturn=false.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetDriverStoreItems + "?storeID=" + storeID + "&isReturn=" + isReturn, params);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // A new list per response keeps the list observers already hold from being changed.
        storeItemsModels = new ArrayList<>();
        // A missing required key stops parsing at that entry, the error is shown, and the previous
        // list stays in place.
        try {
            JSONObject jsonObjectData = new JSONObject(response);
            JSONArray jsonArray = jsonObjectData.getJSONArray("data");
            // Same effect as a greater-than-zero test, since length is never negative; an empty
            // array skips the loop and an empty list is published.
            if (jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // This local storeID shadows the field, so parsing never changes the store the
                    // view model last requested.
                    int storeID = jsonObject.getInt("storeID");
                    String storeTitleAr = jsonObject.getString("storeTitleAr");
                    String storeTitleEn = jsonObject.getString("storeTitleEn");
                    // shippmentItemID and weight are read as text here, while the shipment screens
                    // read them as ints.
                    String shippmentItemID = jsonObject.getString("shippmentItemID");
                    String itemDescription = jsonObject.getString("itemDescription");
                    String awb = jsonObject.getString("awb");
                    String referenceNumber = jsonObject.getString("referenceNumber");
                    String weight = jsonObject.getString("weight");
                    String dimensions = jsonObject.getString("dimensions");
                    String pieceNumber = jsonObject.getString("pieceNumber");
                    String itemStatus = jsonObject.getString("itemStatus");
                    String modificationDate = jsonObject.getString("modificationDate");
                    String modifiedByUsername = jsonObject.getString("modifiedByUsername");
                    String creationDate = jsonObject.getString("creationDate");
                    String createdByUsername = jsonObject.getString("createdByUsername");
                    boolean isAdvancePayment = false;
                    // An absent key leaves the default false; a key present with JSON null passes
                    // has, makes getBoolean throw and so ends parsing through the catch.
                    if (jsonObject.has("isAdvancePayment")) {
                        isAdvancePayment = jsonObject.getBoolean("isAdvancePayment");
                    }
                    double advancePaymentValue = 0;
                    // Defaults to 0 when absent; getDouble also accepts numeric text such as
                    // "15.5".
                    if (jsonObject.has("advancePaymentValue")) {
                        advancePaymentValue = jsonObject.getDouble("advancePaymentValue");
                    }

                    StoreItemsModel storeItemsModel = new StoreItemsModel();
                    storeItemsModel.setStoreID(storeID);
                    storeItemsModel.setStoreTitleAr(storeTitleAr);
                    storeItemsModel.setStoreTitleEn(storeTitleEn);
                    storeItemsModel.setShippmentItemID(shippmentItemID);
                    storeItemsModel.setItemDescription(itemDescription);
                    storeItemsModel.setAwb(awb);
                    storeItemsModel.setReferenceNumber(referenceNumber);
                    storeItemsModel.setWeight(weight);
                    storeItemsModel.setDimensions(dimensions);
                    storeItemsModel.setPieceNumber(pieceNumber);
                    storeItemsModel.setItemStatus(itemStatus);
                    storeItemsModel.setModificationDate(modificationDate);
                    storeItemsModel.setModifiedByUsername(modifiedByUsername);
                    storeItemsModel.setCreationDate(creationDate);
                    storeItemsModel.setCreatedByUsername(createdByUsername);
                    storeItemsModel.setAdvancePayment(isAdvancePayment);
                    storeItemsModel.setAdvancePaymentValue(advancePaymentValue);

                    storeItemsModels.add(storeItemsModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showToastMutableLiveData.setValue(e.getMessage());
            return;
        }

        // Reached only when the whole response parsed without an exception.
        storeItemMutableLiveData.setValue(storeItemsModels);
    }


    @Override
    public void callbackOnError(String error) {
        // The same cleanup as on success, so the progress indicator never stays up after a failed
        // call.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
