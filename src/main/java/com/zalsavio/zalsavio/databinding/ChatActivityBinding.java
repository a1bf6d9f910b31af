/*
 * Binds the chat layout, a LinearLayout root holding an EditText for input, a ListView and a
 * RecyclerView, so callers can reach these views as fields. inflate builds the tree from
 * R.layout.chat_activity and delegates to bind. bind requires all three views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ChatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView messagesView;

  @NonNull
  public final RecyclerView rvChat;

  private ChatActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ListView messagesView, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.editText = editText;
    this.messagesView = messagesView;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order is editText, then messages_view, then rv_chat. id always holds the id being
    // searched, so after a break it identifies the missing view. For example, if only rv_chat is
    // absent, the first two succeed and the message names rv_chat.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.messages_view;
      ListView messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Both the ListView and the RecyclerView are required here; removing either from the layout
      // makes bind throw rather than return a binding with a null field.
      return new ChatActivityBinding((LinearLayout) rootView, editText, messagesView, rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
