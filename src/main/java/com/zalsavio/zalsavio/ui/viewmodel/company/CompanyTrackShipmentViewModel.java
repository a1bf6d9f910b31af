/*
 * Looks up one shipment by its air waybill number and turns the server's reply into a
 * CompanyTrackShipmentsModel for the screen to observe. getData checks connectivity, raises the
 * progress flag, builds auth and language headers and hands the request to ApiData with this
 * object as the InterfaceApi receiver. The reply comes back through callbackOnSuccess or
 * callbackOnError, and both clear the progress flag before anything else. Results leave only
 * through the three LiveData fields, and because those use setValue, the callbacks must run on the
 * main thread.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentActionsModel;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentItemModel;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentsModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyTrackShipmentViewModel extends AndroidViewModel implements InterfaceApi {

    /**
     * Receives one fully built shipment per successful parse; nothing is posted when parsing
     * throws, so observers keep the previous value.
     */
    public MutableLiveData<CompanyTrackShipmentsModel> mutableLiveData = new MutableLiveData<>();
    /**
     * True while a request is in flight: set true in getData and false in either callback.
     */
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    /**
     * Carries user-facing text: the no-connection message, a JSON parse error message, or the
     * error string passed to callbackOnError.
     */
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public CompanyTrackShipmentViewModel(Application application) {
        super(application);
        // The application context is kept, so this view model, which can outlive its screen, holds
        // no reference to an activity.
        context = application.getApplicationContext();
        // TinyDB is read for the stored login token and language key on every request.
        tinyDB = new TinyDB(context);
    }

    /**
     * When offline it only shows a toast; no progress flag is raised, so there is nothing to clear
     * afterwards.
     */
    public void getData(String awb) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            // The stored token is sent unchanged as the Authorization value; no prefix is added
            // here.
            map.put("Authorization", tinyDB.getString("loginToken"));
            map.put("Content-Type", "application/json");

            // Only a stored key of "ar" in any letter case, such as "AR", selects Arabic; every
            // other value, an empty one included, falls back to "en".
            if (tinyDB.getString("appLanguageKey").equalsIgnoreCase("ar")) {
                map.put("lang", "ar");
            } else {
                map.put("lang", "en");
            }

            ApiData apiInterface = new ApiData();
            // awb is URL-encoded, so a typed space, "&" or "#" reaches the server as typed.
            apiInterface.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetShipmentItemActionsWithMatchingItem + "?awb=" + Uri.encode(awb), map);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String result) {
        // Cleared first so the dialog closes even when the body below fails to parse.
        showProgressDialogMutableLiveData.setValue(false);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);

            // The shipment sits three levels down, under data, then result, then data; a reply
            // missing any of these objects throws and lands in the catch.
            jsonObject = jsonObject.getJSONObject("data").getJSONObject("result").getJSONObject("data");

            // id, shipmentNo and awb are required: if any is absent or null the getter throws, the
            // toast shows the exception message and no model is posted.
            int id = jsonObject.getInt("id");
            String shipmentNo = jsonObject.getString("shipmentNo");
            String awb = jsonObject.getString("awb");
            // Optional fields use isNull, which is true both for a missing key and for JSON null,
            // so either becomes an empty string; a numeric value such as 12.5 for cod is read back
            // as the text "12.5".
            String shipmentStatus = !jsonObject.isNull("shipmentStatus") ? jsonObject.getString("shipmentStatus") : "";
            String modificationDate = !jsonObject.isNull("modificationDate") ? jsonObject.getString("modificationDate") : "";
            String cod = !jsonObject.isNull("cod") ? jsonObject.getString("cod") : "";
            String recipientFullName = !jsonObject.isNull("recipientFullName") ? jsonObject.getString("recipientFullName") : "";
            String recipientMobileNumber = !jsonObject.isNull("recipientMobileNumber") ? jsonObject.getString("recipientMobileNumber") : "";
            String recipientMobileNumber2 = !jsonObject.isNull("recipientMobileNumber2") ? jsonObject.getString("recipientMobileNumber2") : "";
            String recipientEmail = !jsonObject.isNull("recipientEmail") ? jsonObject.getString("recipientEmail") : "";
            String receivingCity = !jsonObject.isNull("receivingCity") ? jsonObject.getString("receivingCity") : "";
            String receivingArea = !jsonObject.isNull("receivingArea") ? jsonObject.getString("receivingArea") : "";
            String receivingDetails = !jsonObject.isNull("receivingDetails") ? jsonObject.getString("receivingDetails") : "";
            String deliveringCity = !jsonObject.isNull("deliveringCity") ? jsonObject.getString("deliveringCity") : "";
            String deliveringArea = !jsonObject.isNull("deliveringArea") ? jsonObject.getString("deliveringArea") : "";
            String deliveringDetails = !jsonObject.isNull("deliveringDetails") ? jsonObject.getString("deliveringDetails") : "";
            String remark = !jsonObject.isNull("remark") ? jsonObject.getString("remark") : "";


            /* Sub Object */
            ArrayList<CompanyTrackShipmentItemModel> arrayList = new ArrayList<>();
            CompanyTrackShipmentItemModel companyTrackShipmentItemModel;
            // getJSONArray throws when items is absent or null, so such a reply is reported as an
            // error rather than shown with no items.
            JSONArray array = jsonObject.getJSONArray("items");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);


                    // A missing or null shipmentItemID defaults to 0, while companyID below is
                    // read without a null check and throws if absent, failing the whole shipment.
                    int shipmentItemID = !object.isNull("shipmentItemID") ? object.getInt("shipmentItemID") : 0;
                    String pieceNo = !object.isNull("pieceNo") ? object.getString("pieceNo") : "";
                    String weight = !object.isNull("weight") ? object.getString("weight") : "";
                    String distance = !object.isNull("distance") ? object.getString("distance") : "";
                    String description = !object.isNull("description") ? object.getString("description") : "";
                    String referenceNumber = !object.isNull("referenceNumber") ? object.getString("referenceNumber") : "";
                    String awbSub = !object.isNull("awb") ? object.getString("awb") : "";
                    String codSub = !object.isNull("cod") ? object.getString("cod") : "";
                    int companyID = object.getInt("companyID");

                    companyTrackShipmentItemModel = new CompanyTrackShipmentItemModel();

                    companyTrackShipmentItemModel.setPieceNo(pieceNo);
                    companyTrackShipmentItemModel.setWeight(weight);
                    companyTrackShipmentItemModel.setDistance(distance);
                    companyTrackShipmentItemModel.setDescription(description);
                    companyTrackShipmentItemModel.setReferenceNumber(referenceNumber);
                    companyTrackShipmentItemModel.setAwb(awbSub);
                    companyTrackShipmentItemModel.setCod(codSub);
                    companyTrackShipmentItemModel.setCompanyID(companyID);
                    companyTrackShipmentItemModel.setShipmentItemID(shipmentItemID);

                    arrayList.add(companyTrackShipmentItemModel);

                }
            }


            ArrayList<CompanyTrackShipmentActionsModel> arrayList2 = new ArrayList<>();
            CompanyTrackShipmentActionsModel companyTrackShipmentActionsModel;
            JSONArray array2 = jsonObject.getJSONArray("items");
            if (array2.length() > 0) {
                for (int i = 0; i < array2.length(); i++) {
                    JSONObject object2 = array2.getJSONObject(i);

                    // Each action field falls back to an empty string when missing or null, so no
                    // action entry can make the parse fail.
                    String description = !object2.isNull("description") ? object2.getString("description") : "";
                    String date = !object2.isNull("date") ? object2.getString("date") : "";
                    String time = !object2.isNull("time") ? object2.getString("time") : "";
                    String createdBy = !object2.isNull("createdBy") ? object2.getString("createdBy") : "";
                    String icon = !object2.isNull("icon") ? object2.getString("icon") : "";

                    companyTrackShipmentActionsModel = new CompanyTrackShipmentActionsModel();

                    companyTrackShipmentActionsModel.setDescription(description);
                    companyTrackShipmentActionsModel.setDate(date);
                    companyTrackShipmentActionsModel.setTime(time);
                    companyTrackShipmentActionsModel.setCreatedBy(createdBy);
                    companyTrackShipmentActionsModel.setIcon(icon);


                    arrayList2.add(companyTrackShipmentActionsModel);
                }
            }

            // Built only after both lists are complete, so observers never see a partly filled
            // shipment.
            CompanyTrackShipmentsModel companyTrackShipmentsModel = new CompanyTrackShipmentsModel();

            companyTrackShipmentsModel.setId(id);
            companyTrackShipmentsModel.setShipmentNo(shipmentNo);
            companyTrackShipmentsModel.setAwb(awb);
            companyTrackShipmentsModel.setShipmentStatus(shipmentStatus);
            companyTrackShipmentsModel.setModificationDate(modificationDate);
            companyTrackShipmentsModel.setCod(cod);
            companyTrackShipmentsModel.setRecipientFullName(recipientFullName);
            companyTrackShipmentsModel.setRecipientMobileNumber(recipientMobileNumber);
            companyTrackShipmentsModel.setRecipientMobileNumber2(recipientMobileNumber2);
            companyTrackShipmentsModel.setRecipientEmail(recipientEmail);
            companyTrackShipmentsModel.setReceivingCity(receivingCity);
            companyTrackShipmentsModel.setReceivingArea(receivingArea);
            companyTrackShipmentsModel.setReceivingDetails(receivingDetails);
            companyTrackShipmentsModel.setDeliveringCity(deliveringCity);
            companyTrackShipmentsModel.setDeliveringArea(deliveringArea);
            companyTrackShipmentsModel.setDeliveringDetails(deliveringDetails);
            companyTrackShipmentsModel.setRemark(remark);
            companyTrackShipmentsModel.setItems(arrayList);
            companyTrackShipmentsModel.setActions(arrayList2);

            mutableLiveData.setValue(companyTrackShipmentsModel);

        } catch (JSONException e) {
            // The parser's own message goes straight to the toast, so the user sees its wording,
            // for example about a missing key.
            showToastMutableLiveData.setValue(e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void callbackOnError(String error) {
        // Mirrors the success path: hide progress first, then pass the error text through
        // unchanged.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
