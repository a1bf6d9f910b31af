/*
 * Builds a new-shipment JSON body from a CompanyAddNewShipment model and posts it to the server,
 * and reports the result through mutableLiveData and a toast. getData copies the model's fields
 * into one JSONObject and adds the company ID from the stored login info. Nested objects are
 * converted with Gson and then parsed back into org.json types so they are embedded as objects. If
 * building the body fails, the same failure signals as a rejected save are emitted and nothing is
 * sent. Otherwise ApiData sends the body, and callbackOnSuccess reads isSuccess to set
 * mutableLiveData true or false.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyAddNewShipment;
import com.zalsavio.zalsavio.data.model.CompanyAddShipmentItems;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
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

public class CompanyAddNewShipmentViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;


    public CompanyAddNewShipmentViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(CompanyAddNewShipment companyAddNewShipment) {


        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", tinyDB.getString("loginToken"));

            // Requires login info stored in TinyDB; the company is always taken from the session,
            // not from the model.
            String companyID = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getCompanyid();

            JSONObject object = new JSONObject();
            try {
                // An id of 0 marks the record as new for the server.
                object.put("id", 0);
                object.put("referenceNumber", companyAddNewShipment.getReferenceNumber());
                object.put("titleAr", companyAddNewShipment.getTitleAr());
                object.put("titleEn", companyAddNewShipment.getTitleEn());
                object.put("reason", companyAddNewShipment.getReason());
                object.put("storeId", companyAddNewShipment.getStoreId());
                object.put("companyId", companyID);
                object.put("awb", companyAddNewShipment.getAwb());
                object.put("recipientFullName", companyAddNewShipment.getRecipientFullName());
                object.put("recipientEmail", companyAddNewShipment.getRecipientEmail());
                object.put("recipientFirstMobileNumber", companyAddNewShipment.getRecipientFirstMobileNumber());
                object.put("recipientSecondMobileNumber", companyAddNewShipment.getRecipientSecondMobileNumber());
                object.put("recipientGeoLocation", companyAddNewShipment.getRecipientGeoLocation());
                object.put("recipientStreet", companyAddNewShipment.getRecipientStreet());
                object.put("remark", companyAddNewShipment.getRemark());
                object.put("requestStatus", Enums.RequestActionType.Create);
                object.put("recipientCountryId", companyAddNewShipment.getRecipientCountryId());
                object.put("recipientCityId", companyAddNewShipment.getRecipientCityId());
                // An area ID of 0 means no area was picked, so an empty string is sent instead of
                // 0, presumably alongside otherArea.
                if (companyAddNewShipment.getRecipientAreaId() == 0) {
                    object.put("recipientAreaId", "");
                } else {
                    object.put("recipientAreaId", companyAddNewShipment.getRecipientAreaId());
                }
                object.put("otherArea", companyAddNewShipment.getOtherArea());
                object.put("recipientBuldingNo", companyAddNewShipment.getRecipientBuldingNo());
                object.put("recipientAdditionalInfo", companyAddNewShipment.getRecipientAdditionalInfo());
                object.put("noOfPieces", companyAddNewShipment.getNoOfPieces());
                object.put("totalWeight", companyAddNewShipment.getTotalWeight());
                object.put("codValue", companyAddNewShipment.getCodValue());
                object.put("price", companyAddNewShipment.getPrice());
                object.put("compnayDeliveryFees", companyAddNewShipment.getCompnayDeliveryFees());
                object.put("actualDeliveryDate", companyAddNewShipment.getActualDeliveryDate());
                object.put("lastModificationDate", companyAddNewShipment.getLastModificationDate());
                object.put("creatioDate", companyAddNewShipment.getCreatioDate());

                object.put("detials", companyAddNewShipment.getDetials());
                object.put("deliveryDate", companyAddNewShipment.getDeliveryDate());
                // Putting null into an org.json JSONObject removes the key, so a product type of 0
                // leaves productTypeID out of the body entirely.
                if (companyAddNewShipment.getProductTypeID() == 0) {
                    object.put("productTypeID", null);
                } else {
                    object.put("productTypeID", companyAddNewShipment.getProductTypeID());
                }

                // Round-tripping through Gson and JSONObject embeds the delivery-date value as a
                // nested object rather than a quoted string; a null value serialises to "null",
                // which JSONObject rejects, sending control to the catch block.
                String deliveryDateValue = new Gson().toJson(companyAddNewShipment.getCompanyDeliveryDateValue());
                JSONObject delivery_date_value = new JSONObject(deliveryDateValue);
                object.put("deliveryDateValue", delivery_date_value);

                // Items are optional: a null list leaves the items key out, and the TypeToken
                // tells Gson to serialise each element as CompanyAddShipmentItems.
                if (companyAddNewShipment.getItems() != null) {
                    String json1 = new Gson().toJson(companyAddNewShipment.getItems(), new TypeToken<ArrayList<CompanyAddShipmentItems>>() {
                    }.getType());
                    JSONArray items_array = new JSONArray(json1);
                    object.put("items", items_array);
                }


            } catch (JSONException e) {
                // Any failure above stops filling the object, and the partial body is not sent.
                e.printStackTrace();
                // These calls emit the same progress, false result and failure toast as a server
                // rejection, so the screen handles both cases alike.
                showProgressDialogMutableLiveData.setValue(false);
                mutableLiveData.setValue(false);
                showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessCreatedShipments));
                return;
            }


            // The body is serialised only after every field is set; no other code changes the
            // object after this point.
            String jsonBody = object.toString();

            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.AddNewShipment, hashMap, jsonBody
            );
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);

        // Defaults to false, so a reply that is unparseable or lacks isSuccess counts as a failed
        // creation.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isSuccess) {
            // true tells the screen the shipment was created; the toast follows it.
            mutableLiveData.setValue(true);
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successCreatedShipments));
        } else {
            mutableLiveData.setValue(false);
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessCreatedShipments));
        }

    }

    @Override
    public void callbackOnError(String message) {
        // Unlike the failure branches above, transport errors do not set mutableLiveData, so only
        // the toast reports them.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);
    }
}
