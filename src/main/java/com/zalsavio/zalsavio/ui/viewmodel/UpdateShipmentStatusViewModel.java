/*
 * Handles AWB lookups and shipment status changes for a driver screen.
 * GetWarehouseShippmentItemByAwb sends a GET request. The three UpdateShipmentStatus overloads all
 * post to the same status endpoint: one for a whole shipment by AWB, one for a single shipment
 * item, and one for a list of item ids. All four requests share callbackOnSuccess, and the public
 * isPickupDriver flag decides how it reads the reply. When false, it expects only isSuccess and
 * shows a fixed success or failure message. When true, it expects a data object to parse into a
 * StoreItemsModel, or validation messages. Callers must set isPickupDriver to match the request
 * before the reply arrives.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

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

//update shipment status (pickup , any action else pickup)
public class UpdateShipmentStatusViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Set only in the pickup branch, after a successful reply whose data object has every field.
     */
    public MutableLiveData<StoreItemsModel> storeItemMutableLiveData = new MutableLiveData<>();
    /**
     * Read when the reply arrives, not when the request is sent. Changing it while a request is in
     * flight changes how that reply is parsed.
     */
    public boolean isPickupDriver = false;

    public UpdateShipmentStatusViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    //get shipment from server
    public void GetWarehouseShippmentItemByAwb(String awb, int warehouseID) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            // Uri.encode escapes the AWB, so "AB 12/3" is sent as "AB%2012%2F3". warehouseID is
            // appended as a decimal number.
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.GetWarehouseShippmentItemByAwb + "?awb=" + Uri.encode(awb) + "&&warehouseID=" + warehouseID;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            // Uses the ApiData overload without a body, so no request body is sent.
            new ApiData().getdata(getApplication(), this, url, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    //update shipment status not shipment item
    public void UpdateShipmentStatus(String awb,
                                     int actionType,
                                     String actionData,
                                     String actionData2,
                                     String lat,
                                     String lng) {
        // Each overload repeats the connectivity check and the token header, because each one
        // builds its own request independently.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateShipmentStatus;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            JSONObject bodyParam = new JSONObject();
            try {
                bodyParam.put("awb", awb);
                // actionType is sent as a string, so 4 becomes "4". For org.json, putting a null
                // String removes the key, so a null actionData2 leaves it out of the body.
                bodyParam.put("actionType", actionType + "");
                bodyParam.put("actionData", actionData);
                bodyParam.put("actionData2", actionData2);
                bodyParam.put("lat", lat);
                bodyParam.put("lng", lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String requestBody = String.valueOf(bodyParam);
            new ApiData().getdata(getApplication(), this, url, header, requestBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    //update shipment item status
    public void UpdateShipmentStatus(String shippmentItemID,
                                     String awb,
                                     int actionType,
                                     String actionData,
                                     String actionData2,
                                     String lat,
                                     String lng) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateShipmentStatus;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            JSONObject bodyParam = new JSONObject();
            try {
                // This body is the same as the AWB-only overload, plus shippmentItemID as a
                // string.
                bodyParam.put("shippmentItemID", shippmentItemID);
                bodyParam.put("awb", awb);
                bodyParam.put("actionType", actionType + "");
                bodyParam.put("actionData", actionData);
                bodyParam.put("actionData2", actionData2);
                bodyParam.put("lat", lat);
                bodyParam.put("lng", lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String requestBody = String.valueOf(bodyParam);
            new ApiData().getdata(getApplication(), this, url, header, requestBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    //update status of several shipment items at once
    public void UpdateShipmentStatus(ArrayList<Integer> ids,
                                     int actionType,
                                     String actionData,
                                     String actionData2,
                                     String lat,
                                     String lng) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateShipmentStatus;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));

            // The ids are copied into a JSON array, so ids 7 and 9 are sent as "ids":[7,9]. No awb
            // key is included.
            JSONArray jsonArray = new JSONArray(ids);
            JSONObject bodyParam = new JSONObject();
            try {
                bodyParam.put("ids", jsonArray);
                bodyParam.put("actionType", actionType + "");
                bodyParam.put("actionData", actionData);
                bodyParam.put("actionData2", actionData2);
                bodyParam.put("lat", lat);
                bodyParam.put("lng", lng);
                // isItem is a real JSON boolean, unlike actionType, which is sent as a string.
                bodyParam.put("isItem", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String requestBody = String.valueOf(bodyParam);
            new ApiData().getdata(getApplication(), this, url, header, requestBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        // The flag is cleared before either branch runs, so the dialog closes even when parsing
        // throws.
        showProgressDialogMutableLiveData.setValue(false);
        //json parsing
        if (!isPickupDriver) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // If isSuccess is missing, this throws before any toast, so the user sees nothing.
                boolean isSuccess = jsonObject.getBoolean("isSuccess");
                if (isSuccess) {
                    showToastMutableLiveData.setValue(context.getResources().getString(R.string.successUpdateShipments));
                }else{
                    showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessUpdateShipments));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            StoreItemsModel storeItemsModel;
            // storeItemsModel is created and posted only after all fifteen fields have been read.
            // One missing key throws, and neither the item nor the done toast is posted.
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean isSuccess = jsonObject.getBoolean("isSuccess");
                if (isSuccess) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // storeID must be numeric for getInt. The remaining fields are all read as
                    // strings.
                    int storeID = jsonObject1.getInt("storeID");
                    String storeTitleAr = jsonObject1.getString("storeTitleAr");
                    String storeTitleEn = jsonObject1.getString("storeTitleEn");
                    String shippmentItemID = jsonObject1.getString("shippmentItemID");
                    String itemDescription = jsonObject1.getString("itemDescription");
                    String awb = jsonObject1.getString("awb");
                    String referenceNumber = jsonObject1.getString("referenceNumber");
                    String weight = jsonObject1.getString("weight");
                    String dimensions = jsonObject1.getString("dimensions");
                    String pieceNumber = jsonObject1.getString("pieceNumber");
                    String itemStatus = jsonObject1.getString("itemStatus");
                    String modificationDate = jsonObject1.getString("modificationDate");
                    String modifiedByUsername = jsonObject1.getString("modifiedByUsername");
                    String creationDate = jsonObject1.getString("creationDate");
                    String createdByUsername = jsonObject1.getString("createdByUsername");
                    storeItemsModel = new StoreItemsModel();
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
                    // The item is posted before the done toast, so an observer of both sees the
                    // item first.
                    storeItemMutableLiveData.setValue(storeItemsModel);
                    showToastMutableLiveData.setValue(context.getResources().getString(R.string.done));


                } else {
                    // Only the first validation message is shown. An empty array produces no
                    // toast, and a missing validations key throws and is only printed.
                    JSONArray jsonArrayValidation = jsonObject.getJSONArray("validations");
                    if (jsonArrayValidation.length() > 0) {
                        JSONObject jsonObject1 = jsonArrayValidation.getJSONObject(0);
                        showToastMutableLiveData.setValue(jsonObject1.getString("message"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        // Errors from the lookup and from every status update all arrive here with the same
        // handling, whatever the value of isPickupDriver.
        showToastMutableLiveData.setValue(error);
    }
}
