/*
 * Asks the server for the delivery fee of a shipment for the logged-in user's company, given the
 * recipient's city and area and optionally a product type. getData takes the company id from the
 * login info stored in TinyDB and builds the query string. When online, it sends the request with
 * the login token. The reply's "data" field is read as a single double and published. Errors are
 * forwarded to the toast channel, and both callbacks lower the progress flag.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCompanyDeliveryFeesForShipmentViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Holds the bare fee amount read from the reply, not a model object.
     */
    public MutableLiveData<Double> FeesModelMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public GetCompanyDeliveryFeesForShipmentViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Example: productTypeId 3, city 5, area 9 gives
     * "?companyID=<id>&productTypeID=3&recipientCityID=5&recipientAreaID=9".
     */
    public void getData(int productTypeId, int recipientCityId, int recipientAreaId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            // Reads the login info saved under the key "UserLoginInfoModel" to find the company
            // id.
            UserLoginInfoModel userInfo = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userInfo.getCompanyid();
            String productType ="";
            // A product type id of 0 or less leaves the parameter out entirely, so the server
            // receives no product type filter.
            if (productTypeId>0)
                productType = "&productTypeID="+productTypeId;
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCompanyDeliveryFeesForShipment +
           "?companyID="+companyId+productType
                    +"&recipientCityID="+recipientCityId
                    +"&recipientAreaID="+recipientAreaId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject jData_object = new JSONObject(response);
            // getDouble reads "data" directly as a number; if it is missing or not numeric, the
            // catch runs and no fee is posted.
            double fees = jData_object.getDouble("data");
            FeesModelMutableLiveData.setValue(fees);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }

}
