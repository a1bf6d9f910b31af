/*
 * Sends an edited shipment to the update endpoint and reports whether the server accepted it.
 * getData turns a CompanyAddNewShipment into a JSON body, mixing plain fields, the company id from
 * the stored login info, and nested parts serialized by Gson. It then passes the body to ApiData
 * with this object as the InterfaceApi receiver. callbackOnSuccess reads only the isSuccess flag
 * and publishes true or false with a matching toast, while callbackOnError passes the error text
 * on. Because setValue is used, both callbacks must run on the main thread.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyUpdateShipmentViewModel extends AndroidViewModel implements InterfaceApi {

    /**
     * True when the server answered isSuccess true; false for any other successful reply,
     * including one that cannot be parsed.
     */
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public CompanyUpdateShipmentViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(CompanyAddNewShipment companyAddNewShipment) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            // Only the Authorization header is set here; unlike the track and actions lookups, no
            // Content-Type or lang header is added.
            map.put("Authorization", tinyDB.getString("loginToken"));


            // The company id is taken from the logged-in user's stored profile, not from the
            // shipment argument.
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);

            String companyid = userLoginInfoModel.getCompanyid();

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("id", companyAddNewShipment.getShipmentRequestID());
                jsonObject.put("shipmentItemID", companyAddNewShipment.getShipmentRequestID());
                jsonObject.put("shipmentRequestID", companyAddNewShipment.getShipmentRequestID());

                jsonObject.put("referenceNumber", companyAddNewShipment.getReferenceNumber());
                jsonObject.put("titleAr", companyAddNewShipment.getTitleAr());
                jsonObject.put("titleEn", companyAddNewShipment.getTitleEn());
                jsonObject.put("reason", companyAddNewShipment.getReason());
                jsonObject.put("storeId", companyAddNewShipment.getStoreId());
                jsonObject.put("companyId", companyid);
                jsonObject.put("awb", companyAddNewShipment.getAwb());
                jsonObject.put("recipientFullName", companyAddNewShipment.getRecipientFullName());
                jsonObject.put("recipientEmail", companyAddNewShipment.getRecipientEmail());
                jsonObject.put("recipientFirstMobileNumber", companyAddNewShipment.getRecipientFirstMobileNumber());
                jsonObject.put("recipientSecondMobileNumber", companyAddNewShipment.getRecipientSecondMobileNumber());
                jsonObject.put("recipientGeoLocation", companyAddNewShipment.getRecipientGeoLocation());
                jsonObject.put("recipientStreet", companyAddNewShipment.getRecipientStreet());
                jsonObject.put("remark", companyAddNewShipment.getRemark());
                jsonObject.put("requestStatus", Enums.RequestActionType.Create);


                jsonObject.put("recipientCountryId", companyAddNewShipment.getRecipientCountryId());
                jsonObject.put("recipientCityId", companyAddNewShipment.getRecipientCityId());
                // An area id of 0 is sent as an empty string and any other id as the number, so
                // the server gets "" rather than 0 in that case.
                if (companyAddNewShipment.getRecipientAreaId() == 0) {
                    jsonObject.put("recipientAreaId", "");
                } else {
                    jsonObject.put("recipientAreaId", companyAddNewShipment.getRecipientAreaId());
                }
                jsonObject.put("otherArea", companyAddNewShipment.getOtherArea());

                jsonObject.put("recipientBuldingNo", companyAddNewShipment.getRecipientBuldingNo());
                jsonObject.put("recipientAdditionalInfo", companyAddNewShipment.getRecipientAdditionalInfo());

                jsonObject.put("noOfPieces", companyAddNewShipment.getNoOfPieces());
                jsonObject.put("totalWeight", companyAddNewShipment.getTotalWeight());
                jsonObject.put("codValue", companyAddNewShipment.getCodValue());
                jsonObject.put("price", companyAddNewShipment.getPrice());
                jsonObject.put("compnayDeliveryFees", companyAddNewShipment.getCompnayDeliveryFees());
                jsonObject.put("actualDeliveryDate", companyAddNewShipment.getActualDeliveryDate());
                jsonObject.put("lastModificationDate", companyAddNewShipment.getLastModificationDate());
                jsonObject.put("creatioDate", companyAddNewShipment.getCreatioDate());

                jsonObject.put("detials", companyAddNewShipment.getDetials());
                jsonObject.put("deliveryDate", companyAddNewShipment.getDeliveryDate());

                // A product type of 0 maps to null; with Android's JSONObject, putting null
                // removes the key, so productTypeID is then left out of the body.
                if (companyAddNewShipment.getProductTypeID() == 0) {
                    jsonObject.put("productTypeID", null);
                } else {
                    jsonObject.put("productTypeID", companyAddNewShipment.getProductTypeID());
                }

                // Gson turns the delivery-date object into JSON text, and re-parsing that text as
                // a JSONObject makes it nest as an object in the body instead of as a quoted
                // string.
                Gson gson = new Gson();
                String JSON = gson.toJson(companyAddNewShipment.getCompanyDeliveryDateValue());
                JSONObject mJsonObject = new JSONObject(JSON);
                jsonObject.put("deliveryDateValue", mJsonObject);


                // The anonymous TypeToken keeps the list's element type, CompanyAddShipmentItems,
                // which erasure would drop; the resulting text is re-parsed into a JSONArray for
                // the same nesting reason.
                Type listType = new TypeToken<ArrayList<CompanyAddShipmentItems>>() {
                }.getType();
                String JSONN = gson.toJson(companyAddNewShipment.getItems(), listType);
                JSONArray mJsonArray = new JSONArray(JSONN);
                jsonObject.put("items", mJsonArray);


            } catch (JSONException e) {
                // A JSONException here is only logged; the request below still goes out with
                // whatever fields were added before the failure.
                e.printStackTrace();
            }

            String jsonReqStr = jsonObject.toString();

            ApiData apiInterface = new ApiData();
            // Unlike the lookup calls, this one passes the serialized body as an extra argument to
            // getdata.
            apiInterface.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.UPDATE_SHIPMENT, map, jsonReqStr);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String result) {
        // Starts false, so a body that is not JSON or lacks isSuccess falls through to the failure
        // branch.
        boolean isSuccess = false;
        showProgressDialogMutableLiveData.setValue(false);


        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            isSuccess = jsonObject.getBoolean("isSuccess");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isSuccess) {
            mutableLiveData.setValue(true);
            // Both toast texts come from string resources, not from the server reply.
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successCreatedShipments));
        } else {
            mutableLiveData.setValue(false);
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessCreatedShipments));
        }


    }

    @Override
    public void callbackOnError(String error) {
        // Hides progress and shows the error text; mutableLiveData is left untouched, so observers
        // get no true or false on this path.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
