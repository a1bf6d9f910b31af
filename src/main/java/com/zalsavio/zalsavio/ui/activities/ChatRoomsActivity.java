/*
 * Lists chat rooms fetched through GetUserChatRoomsViewModel and opens ChatActivity for a tapped
 * room. onCreate wires swipe-to-refresh, registers the LiveData observers and requests the first
 * load, then builds the shared chatRooms list and its adapter. LiveData only dispatches once the
 * activity is started, so the list exists before any result arrives. Each pull-to-refresh calls
 * getData again. The progress observer hides the list and spins the swipe indicator, and a
 * non-null response replaces the list contents.
 */
package com.zalsavio.zalsavio.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.ChatRoomsResponse;
import com.zalsavio.zalsavio.databinding.ActivityChatRoomsBinding;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.adapters.ChatRoomsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.chat.GetUserChatRoomsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {
    private ActivityChatRoomsBinding binding;

    private ChatRoomsAdapter chatRoomsAdapter;
    /**
     * Filled in place on each response; onItemClick indexes it by the tapped position, so it must
     * keep the order the adapter shows.
     */
    private List<ChatRoomsResponse.ChatRoom> chatRooms;

    GetUserChatRoomsViewModel getUserChatRoomsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatRoomsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initChatRoomsViewModel();
        setChatRoomsList();
    }

    private void initViews() {
        binding.swipeContainer.setOnRefreshListener(this);
    }

    private void setChatRoomsList() {
        chatRooms = new ArrayList<>();
        chatRoomsAdapter = new ChatRoomsAdapter(chatRooms, this);
        binding.rvChatRooms.setAdapter(chatRoomsAdapter);
        binding.rvChatRooms.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initChatRoomsViewModel() {
        getUserChatRoomsViewModel = ViewModelProviders.of(this).get(GetUserChatRoomsViewModel.class);
        getUserChatRoomsViewModel.messagesMutableLiveData.observe(this, new Observer<ChatRoomsResponse>() {
            @Override
            public void onChanged(ChatRoomsResponse chatRoomsResponse) {
                // A null response keeps the previous rooms, and the list stays hidden if the
                // progress observer hid it.
                if (chatRoomsResponse != null) {

                    Log.e("onBindViewHolder: ", "" + chatRoomsResponse.getData().getChatRooms().size());

                    binding.rvChatRooms.setVisibility(View.VISIBLE);
                    // Clearing before addAll makes each load replace the rooms rather than append
                    // to them, and notifyDataSetChanged redraws the whole list.
                    chatRooms.clear();
                    chatRooms.addAll(chatRoomsResponse.getData().getChatRooms());
                    chatRoomsAdapter.notifyDataSetChanged();
                }
            }
        });

        getUserChatRoomsViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // The list is only hidden here; it becomes visible again only when a non-null
                // response arrives.
                if (show)
                    binding.rvChatRooms.setVisibility(View.GONE);

                binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                // Disabling the swipe container while loading stops another pull gesture until
                // this load finishes.
                binding.swipeContainer.setEnabled(!show);
                binding.swipeContainer.setRefreshing(show);
            }
        });
        getUserChatRoomsViewModel.getData();
    }

    @Override
    public void onRefresh() {
        getUserChatRoomsViewModel.getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,
                ChatActivity.class);
        // The room id goes under the "awbExtra" key, which ChatActivity reads back as its
        // requestID.
        intent.putExtra("awbExtra", chatRooms.get(position).getChatRoomID());
        startActivity(intent);
    }

}
