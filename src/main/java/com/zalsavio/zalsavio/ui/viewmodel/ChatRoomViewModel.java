package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the message history of one chat room for ChatActivity and publishes it as Message rows,
 * built the same way as the live "Chat" messages of the hub: text, sender, "date time", isMe.
 */
public class ChatRoomViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    public MutableLiveData<ArrayList<Message>> messagesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public ChatRoomViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * chatRoomID is the activity's awbExtra: a room id or a shipment AWB.
     */
    public void getData(String chatRoomID) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.GetChatRoom + "?chatRoomID=" + chatRoomID;
            new ApiData().getdata(getApplication(), this, url, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Reads {"isSuccess", "data": {"chatRoomID", "messages": [...]}}. A message missing one of its
     * keys is skipped; a reply that cannot be read publishes nothing.
     */
    @Override
    public void callbackOnSuccess(String response) {
        Log.e("get_chat_room", "" + response);
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("messages");
            ArrayList<Message> messages = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    String dateTime = object.getString("date") + " " + object.getString("time");
                    // isMe may come as a boolean or as the text "true"/"false", as on the hub.
                    boolean isMe = Boolean.parseBoolean(object.getString("isMe"));
                    messages.add(new Message(object.getString("message"), object.getString("senderName"), dateTime, isMe));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            messagesMutableLiveData.setValue(messages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String message) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);
    }
}
