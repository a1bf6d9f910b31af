/*
 * Shows a chat conversation in a RecyclerView using two row layouts, one for the current user's
 * messages and one for everyone else's. getItemViewType picks the type from each message's
 * ownership flag, and onCreateViewHolder inflates the matching binding for that type.
 * onBindViewHolder then casts the holder back using the same type before filling it. The adapter
 * keeps the caller's list object itself, so the rows reflect later changes only after the caller
 * notifies the adapter.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.databinding.MyMessageBinding;
import com.zalsavio.zalsavio.databinding.TheirMessageBinding;
import com.zalsavio.zalsavio.ui.viewmodel.Message;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Any view type other than TYPE_ME is inflated and bound as another user's message.
     */
    private final int TYPE_ME = 1;
    private final int TYPE_OTHER = 2;

    private List<Message> messages;

    public ChatAdapter(List<Message> messages) {
        this.messages = messages;
    }


    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);

        if (message.isBelongsToCurrentUser()) { // this message was sent by the current user
            return TYPE_ME;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ME) {
            return new MeViewHolder(MyMessageBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        } else {
            return new OtherViewHolder(TheirMessageBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checks the holder's own view type instead of recomputing it from the message, so the
        // cast always matches the class built in onCreateViewHolder.
        if (holder.getItemViewType() == TYPE_ME) {
            ((MeViewHolder) holder).bind(messages.get(position));
        } else {
            ((OtherViewHolder) holder).bind(messages.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MeViewHolder extends RecyclerView.ViewHolder {
        MyMessageBinding binding;

        public MeViewHolder(MyMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Message message) {
            binding.messageBody.setText(message.getText());
            binding.dateTv.setText(message.getDate());
        }
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder {
        TheirMessageBinding binding;


        public OtherViewHolder(TheirMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Unlike the current user's row, this row also shows the sender's name.
         */
        void bind(Message message) {
            binding.name.setText(message.getUserName());
            binding.messageBody.setText(message.getText());
            binding.dateTv.setText(message.getDate());
        }
    }
}
