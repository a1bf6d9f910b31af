/*
 * Binds the activity_notifications_screen layout, a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. Callers get an instance from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a root that is already inflated. bind checks list_RV
 * before swipeContainer and creates the binding only once both are found.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityNotificationsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRV;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityNotificationsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRV, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listRV = listRV;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_RV;
      RecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityNotificationsScreenBinding((LinearLayout) rootView, listRV, swipeContainer);
    }
    // Runs only after a failed lookup. If list_RV is absent, the block exits there and
    // swipeContainer is not searched. getResourceName then turns the id into its
    // package:id/list_RV name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
