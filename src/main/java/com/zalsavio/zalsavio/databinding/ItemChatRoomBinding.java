/*
 * Binds the item_chat_room layout, exposing a divider and three text views under a
 * ConstraintLayout root. Either inflate overload inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind resolves divider, tv_awb,
 * tv_last_msg and tv_time in that order and throws, naming the id, at the first one that is
 * absent.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAwb;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked as non-null.
   */
  private ItemChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvAwb, @NonNull TextView tvLastMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAwb = tvAwb;
    this.tvLastMsg = tvLastMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several ids are absent only the first of them
    // appears in the error.
    missingId: {
      id = R.id.divider;
      // divider is looked up as a plain View, so any view type with that id satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_awb;
      TextView tvAwb = ViewBindings.findChildViewById(rootView, id);
      if (tvAwb == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the children were found
      // beneath whatever view was passed in.
      return new ItemChatRoomBinding((ConstraintLayout) rootView, divider, tvAwb, tvLastMsg,
          tvTime);
    }
    // For example, if the first three lookups succeed and tv_time is absent, id still holds
    // R.id.tv_time and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
