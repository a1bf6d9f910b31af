/*
 * Lists chat rooms in a RecyclerView, each row showing the room id, the date and time of the last
 * message, and its text. Row taps are passed on through the AdapterView.OnItemClickListener the
 * caller supplies.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.ChatRoomsResponse;
import com.zalsavio.zalsavio.databinding.ItemChatRoomBinding;

import java.util.List;

public class ChatRoomsAdapter extends RecyclerView.Adapter<ChatRoomsAdapter.ChatRoomViewHolder> {

    private List<ChatRoomsResponse.ChatRoom> chatList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ChatRoomsAdapter(List<ChatRoomsResponse.ChatRoom> chatList, AdapterView.OnItemClickListener onItemClickListener) {
        this.chatList = chatList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChatRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatRoomViewHolder(ItemChatRoomBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(ChatRoomsAdapter.ChatRoomViewHolder holder, int position) {
        holder.bind(chatList.get(position));
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    public class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        ItemChatRoomBinding binding;

        public ChatRoomViewHolder(ItemChatRoomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder rather than on every bind; the position is read at tap time, so
            // it stays correct after rows are recycled or moved. The listener receives null as the
            // AdapterView, then the row position and the row view's id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
                }
            });
        }

        void bind(ChatRoomsResponse.ChatRoom chatRoom) {
            binding.tvAwb.setText(chatRoom.getChatRoomID());
            // Date and time are joined by a comma and two spaces, so date D and time T display as
            // "D,  T".
            binding.tvTime.setText(chatRoom.getLastMessageDate() + ",  " + chatRoom.getLastMessageTime());
            binding.tvLastMsg.setText(chatRoom.getLastMessage());
        }
    }
}
