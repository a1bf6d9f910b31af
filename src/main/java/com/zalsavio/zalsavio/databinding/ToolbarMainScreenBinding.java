/*
 * Binds the toolbar_main_screen layout, a RelativeLayout toolbar, to typed fields. It holds a
 * title, a menu icon in a menu container, and two tabs, home and notification, each with an icon,
 * a FrameLayout container and an underline view, plus a separate new-notification icon. inflate
 * builds the tree and hands its root to bind. bind looks up the ten children by ID in a fixed
 * order, throws on the first one missing, and passes them to the private constructor. The root is
 * exposed twice, through getRoot() and as toolbarMainRl, and both name the same object.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ToolbarMainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final FrameLayout homeLL;

  @NonNull
  public final View homeUnderLineV;

  @NonNull
  public final TextView mainAppTitleTv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout menuLL;

  @NonNull
  public final ImageView newNotificationIv;

  @NonNull
  public final ImageView notificationIv;

  @NonNull
  public final FrameLayout notificationLL;

  @NonNull
  public final View notificationUnderLineV;

  @NonNull
  public final RelativeLayout toolbarMainRl;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from views
   * already checked to exist.
   */
  private ToolbarMainScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeIv,
      @NonNull FrameLayout homeLL, @NonNull View homeUnderLineV, @NonNull TextView mainAppTitleTv,
      @NonNull ImageView menuIv, @NonNull LinearLayout menuLL,
      @NonNull ImageView newNotificationIv, @NonNull ImageView notificationIv,
      @NonNull FrameLayout notificationLL, @NonNull View notificationUnderLineV,
      @NonNull RelativeLayout toolbarMainRl) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.homeLL = homeLL;
    this.homeUnderLineV = homeUnderLineV;
    this.mainAppTitleTv = mainAppTitleTv;
    this.menuIv = menuIv;
    this.menuLL = menuLL;
    this.newNotificationIv = newNotificationIv;
    this.notificationIv = notificationIv;
    this.notificationLL = notificationLL;
    this.notificationUnderLineV = notificationUnderLineV;
    this.toolbarMainRl = toolbarMainRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the toolbar detached with no parent layout params; the caller adds it to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the call return the inflated root instead of parent, which bind needs; parent,
    // when given, still supplies layout params, and with attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.toolbar_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so breaking out leaves id on the first view not
    // found; for example a layout lacking notification_LL is reported under that ID even if later
    // views are also missing.
    missingId: {
      id = R.id.home_Iv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.home_LL;
      // The home and notification containers are FrameLayouts while the menu container is a
      // LinearLayout; the generic lookup returns whatever type the variable asks for, so a layout
      // using another class fails with ClassCastException here rather than with the missing-view
      // error.
      FrameLayout homeLL = ViewBindings.findChildViewById(rootView, id);
      if (homeLL == null) {
        break missingId;
      }

      id = R.id.homeUnderLine_V;
      // Both underline views are typed as plain View, so only View methods such as visibility are
      // available on them without a cast.
      View homeUnderLineV = ViewBindings.findChildViewById(rootView, id);
      if (homeUnderLineV == null) {
        break missingId;
      }

      id = R.id.mainAppTitle_Tv;
      TextView mainAppTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainAppTitleTv == null) {
        break missingId;
      }

      // menu_Iv and menu_LL are the same resource IDs that ToolbarCompanyMainScreenBinding binds,
      // since Android IDs are shared by name across layouts.
      id = R.id.menu_Iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.menu_LL;
      LinearLayout menuLL = ViewBindings.findChildViewById(rootView, id);
      if (menuLL == null) {
        break missingId;
      }

      id = R.id.newNotification_Iv;
      ImageView newNotificationIv = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationIv == null) {
        break missingId;
      }

      id = R.id.notification_Iv;
      ImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.notification_LL;
      FrameLayout notificationLL = ViewBindings.findChildViewById(rootView, id);
      if (notificationLL == null) {
        break missingId;
      }

      id = R.id.notificationUnderLine_V;
      View notificationUnderLineV = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnderLineV == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout fails here
      // before the constructor runs.
      RelativeLayout toolbarMainRl = (RelativeLayout) rootView;

      return new ToolbarMainScreenBinding((RelativeLayout) rootView, homeIv, homeLL,
          homeUnderLineV, mainAppTitleTv, menuIv, menuLL, newNotificationIv, notificationIv,
          notificationLL, notificationUnderLineV, toolbarMainRl);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
