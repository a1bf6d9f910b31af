/*
 * Connects the activity_main_screens layout, rooted at a DrawerLayout, to its drawer list, main
 * frame, label and toolbar. inflate builds the tree and passes it to bind. bind casts the root,
 * looks up the four children in order, and wraps the toolbar view in a ToolbarMainScreenBinding.
 * If a child is missing, no binding is built and the first absent id is named in a
 * NullPointerException.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityMainScreensBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field refers to the same object as the private rootView, because bind casts the root
   * itself instead of looking up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final TextView poweredByTv;

  @NonNull
  public final ToolbarMainScreenBinding toolbarMain;

  private ActivityMainScreensBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull FrameLayout mainFrameLayout, @NonNull TextView poweredByTv,
      @NonNull ToolbarMainScreenBinding toolbarMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.mainFrameLayout = mainFrameLayout;
    this.poweredByTv = poweredByTv;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_screens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainScreensBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any id check. A root that is not a DrawerLayout throws
      // ClassCastException before any lookup runs, so the failure never comes through the
      // missing-view path.
      DrawerLayout drawerLayout  = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.powered_by_Tv;
      TextView poweredByTv = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTv == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      // The toolbar is looked up as a plain View, so its absence is caught here under toolbarMain.
      // Only a found view is handed to ToolbarMainScreenBinding.bind, and any exception from that
      // call propagates unchanged.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      ToolbarMainScreenBinding binding_toolbarMain = ToolbarMainScreenBinding.bind(toolbarMain);

      return new ActivityMainScreensBinding((DrawerLayout) rootView, drawerLayout, leftDrawer,
          mainFrameLayout, poweredByTv, binding_toolbarMain);
    }
    // Ids are tried in the order left_drawer, mainFrameLayout, powered_by_Tv, toolbarMain. For
    // example, with the drawer list and the toolbar both absent, the message names left_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
