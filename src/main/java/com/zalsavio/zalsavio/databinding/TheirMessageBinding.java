/*
 * Binds the their_message layout, a RelativeLayout holding an avatar, a date, the message text and
 * a name, to typed fields. inflate builds the layout and hands its root to bind, which finds the
 * four children by ID in order and throws if one is absent. avatar is typed as plain View, so only
 * View methods are available on it without a cast.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class TheirMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View avatar;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView name;

  private TheirMessageBinding(@NonNull RelativeLayout rootView, @NonNull View avatar,
      @NonNull TextView dateTv, @NonNull TextView messageBody, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateTv = dateTv;
    this.messageBody = messageBody;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheirMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheirMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root, which bind requires; the manual addView
    // below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.their_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheirMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it holds the ID of the first
    // child that was not found, for example date_tv when avatar exists but the date view does not.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new TheirMessageBinding((RelativeLayout) rootView, avatar, dateTv, messageBody, name);
    }
    // Resolves the failing ID to its resource name so the exception text names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
