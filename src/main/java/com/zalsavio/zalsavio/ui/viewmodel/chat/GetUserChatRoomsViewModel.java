/*
 * Loads the signed-in user's chat rooms and publishes the parsed response for the screen,
 * alongside the same progress-flag and toast pair used elsewhere. getData checks connectivity,
 * attaches the stored login token and posts a fixed paging body through ApiData. ApiData then
 * calls back into callbackOnSuccess, which parses the reply with Gson, or into callbackOnError,
 * which shows the error text.
 */
package com.zalsavio.zalsavio.ui.viewmodel.chat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.ChatRoomsResponse;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserChatRoomsViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    public MutableLiveData<ChatRoomsResponse> messagesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public GetUserChatRoomsViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData() {


        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", tinyDB.getString("loginToken"));

            // Paging is fixed at the first batch of ten rooms, and there is no parameter to
            // request later batches.
            JSONObject object = new JSONObject();
            try {
                object.put("totalRecords", 0);
                object.put("batch", 1);
                object.put("batchSize", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            String jsonBody = object.toString();
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetUserChatRooms, hashMap, jsonBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // Logs the raw reply at error level, which makes it visible in logcat under the
        // get_chat_rooms tag.
        Log.e("get_chat_rooms",""+response);
        // The flag is cleared before parsing, so the dialog closes even when nothing ends up being
        // published.
        showProgressDialogMutableLiveData.setValue(false);
        Gson gson = new Gson();
        // The rooms are logged and published only when the reply carries a data object with a
        // chatRooms list, which the screen reads.
        ChatRoomsResponse chatRoomsResponse = gson.fromJson(response, ChatRoomsResponse.class);
        // Gson returns null for an empty reply, so this check covers that case too; when any level
        // is missing, messagesMutableLiveData keeps its previous value.
        if (chatRoomsResponse != null && chatRoomsResponse.getData() != null
                && chatRoomsResponse.getData().getChatRooms() != null) {
            Log.e("get_chat_rooms",""+chatRoomsResponse.getData().getChatRooms().size());
            messagesMutableLiveData.setValue(chatRoomsResponse);
        }

    }

    @Override
    public void callbackOnError(String message) {
        // Failures only produce a toast; the room list already published stays in place.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);

    }
}
