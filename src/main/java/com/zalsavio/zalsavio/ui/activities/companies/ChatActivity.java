/*
 * Runs one chat room, showing its earlier messages from ChatRoomViewModel and new ones from a
 * SignalR hub connection in a single RecyclerView. The room id comes from the "awbExtra" extra and
 * the sender id from the stored login info. setChatList runs first because both the view-model
 * observer and the hub callback write into chatMessages. History is prepended, while live and sent
 * messages are appended, and every insertion scrolls to the bottom. An "is_chat_open" flag in
 * TinyDB is true from onCreate until onDestroy.
 */
package com.zalsavio.zalsavio.ui.activities.companies;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.microsoft.signalr.Action1;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.ChatActivityBinding;
import com.zalsavio.zalsavio.ui.adapters.ChatAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.ChatRoomViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.Message;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity {
    public ChatActivityBinding binding;
    ChatAdapter chatAdapter;
    List<Message> chatMessages;
    ChatRoomViewModel chatRoomViewModel;
    HubConnection hubConnection;
    TinyDB tinyDB;
    String userID = "";
    String requestID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        tinyDB = new TinyDB(this);
        tinyDB.putBoolean("is_chat_open", true);
        // A missing extras bundle or stored login object throws here; the exception is swallowed,
        // and requestID and userID keep their empty defaults.
        try {
            requestID = getIntent().getExtras().getString("awbExtra");
            Log.e("get_awb", "777:    " + requestID);
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            userID = userLoginInfoModel.getNameid();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setChatList();
        initHubConnection();
        initChatRoomViewModel();
    }

    private void setChatList() {
        chatMessages = new ArrayList<>();
        chatAdapter = new ChatAdapter(chatMessages);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setStackFromEnd(true);
        binding.rvChat.setLayoutManager(llm);
        binding.rvChat.setAdapter(chatAdapter);
        // Any insertion, even history prepended at index 0, scrolls to the last item; for example
        // 20 history messages inserted into an empty list scroll to position 19.
        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                ChatActivity.this.runOnUiThread(() -> {
                    binding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                });
            }
        });
    }

    private void initChatRoomViewModel() {
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatRoomViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showh) {

            }
        });

        chatRoomViewModel.messagesMutableLiveData.observe(this, new Observer<ArrayList<Message>>() {
            @Override
            public void onChanged(ArrayList<Message> messages) {
                if (messages != null) {
                    // History goes in at index 0 so live messages that arrived earlier stay after
                    // it; with 1 live message and 10 loaded, history fills positions 0 to 9 and
                    // the live one moves to 10.
                    chatMessages.addAll(0, messages);
                    chatAdapter.notifyItemRangeInserted(0, messages.size());
                }
            }
        });

        chatRoomViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Global.toast(getApplicationContext(), message);
            }
        });
        chatRoomViewModel.getData(requestID);
    }

    private void initHubConnection() {
        String serverUrl = Constants.API_URLs.mainURLApi + "hub";
        // Single.defer reads the stored login token each time the connection asks for one, and the
        // "Bearer " prefix is removed so only the raw token reaches the client; the room id also
        // travels as a header.
        hubConnection = HubConnectionBuilder.create(serverUrl)
                .withHeader("chatRoomID", requestID)
                .withAccessTokenProvider(Single.defer(() -> {
                    return Single.just(tinyDB.getString("loginToken").replace("Bearer ", ""));
                }))
                .build();

        // start() is asynchronous and not awaited, so the connection may still be opening when
        // onCreate returns; sendMessage ignores input until the state is CONNECTED.
        hubConnection.start();
        hubConnection.on("Chat", new Action1<Object>() {
            @Override
            public void invoke(Object param1) {
                try {
                    // Gson delivers the untyped payload as a LinkedTreeMap. A missing date, time,
                    // message, senderName or isMe key throws, and the catch drops that message.
                    // isMe counts as true only when its text is "true", ignoring case.
                    String dateTime = ((LinkedTreeMap) param1).get("date").toString() + " " + ((LinkedTreeMap) param1).get("time").toString();
                    Message message = new Message(((LinkedTreeMap) param1).get("message").toString(), ((LinkedTreeMap) param1).get("senderName").toString(), dateTime, Boolean.parseBoolean(((LinkedTreeMap) param1).get("isMe").toString()));
                    // Hub callbacks arrive off the main thread, so the list change and adapter
                    // notification are posted to the UI thread.
                    ChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatMessages.add(message);
                            chatAdapter.notifyItemInserted(chatAdapter.getItemCount() - 1);
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }, Object.class);
    }

    public void sendMessage(View v) {
        String messageContent = binding.editText.getText().toString().trim();
        if (messageContent.length() > 0) {
            // While the hub is not connected, the text is neither sent nor cleared, so it stays in
            // the box for another attempt.
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.send("Send", requestID, userID, messageContent);
                // The sent text is echoed locally at once as an own message with empty sender and
                // time, without waiting for the server.
                Message m = new Message(messageContent, "", "", true);
                ChatActivity.this.runOnUiThread(() -> {
                    chatMessages.add(m);
                    chatAdapter.notifyItemInserted(chatAdapter.getItemCount() - 1);
                });
                binding.editText.getText().clear();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the hub means no further "Chat" events reach this finished screen, and the open
        // flag goes back to false.
        hubConnection.stop();
        tinyDB.putBoolean("is_chat_open", false);
    }
}
