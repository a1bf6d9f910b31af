/*
 * Binds the activity_chat_rooms layout: a ConstraintLayout root with a toolbar row, an icon, a
 * title, a divider, a progress bar, a RecyclerView and a SwipeRefreshLayout. Either inflate method
 * builds the tree and passes it to bind; bind finds seven views in a fixed order and throws with
 * the resource name of the first one absent, so no field of a returned binding is null. getRoot
 * returns the ConstraintLayout root.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityChatRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view class carries this ID in the layout binds without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvChatRooms;

  /**
   * Bound like any other child; no refresh listener is attached here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleTv;

  private ActivityChatRoomsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconIv, @NonNull LinearLayout llToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChatRooms, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconIv = iconIv;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.rvChatRooms = rvChatRooms;
    this.swipeContainer = swipeContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachToRoot is false, so the returned
    // view is the layout's own root, the one bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_chat_rooms, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the error code after the block, with id naming the view that
    // failed. Example: if icon_Iv is absent, divider is found, id becomes R.id.icon_Iv, and the
    // remaining five views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_Iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_chat_rooms;
      RecyclerView rvChatRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRooms == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title_Tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityChatRoomsBinding((ConstraintLayout) rootView, divider, iconIv, llToolbar,
          progressBar, rvChatRooms, swipeContainer, titleTv);
    }
    // Resolves id to its full resource name so the message identifies the absent view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
