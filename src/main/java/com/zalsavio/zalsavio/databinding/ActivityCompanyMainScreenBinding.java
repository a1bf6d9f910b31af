/*
 * Wraps the views of the activity_company_main_screen layout, whose root is a DrawerLayout, in one
 * object with a typed field for each required child. Callers get an instance from inflate, which
 * builds the view tree and then calls bind, or from bind on a tree they already have. bind looks
 * up each child by id in a fixed order and binds the toolbar view through
 * ToolbarCompanyMainScreenBinding.bind. It throws on the first id it cannot find, so each
 * looked-up child is non-null.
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

public final class ActivityCompanyMainScreenBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final TextView poweredByTv;

  /**
   * Holds the binding built from the view found under the toolbarMain id, not that view itself.
   */
  @NonNull
  public final ToolbarCompanyMainScreenBinding toolbarMain;

  private ActivityCompanyMainScreenBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull FrameLayout mainFrameLayout, @NonNull TextView poweredByTv,
      @NonNull ToolbarCompanyMainScreenBinding toolbarMain) {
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
  public static ActivityCompanyMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so a given parent only supplies
    // layout params and attaching happens just below; with attachToParent true the parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyMainScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails at once with
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      ToolbarCompanyMainScreenBinding binding_toolbarMain = ToolbarCompanyMainScreenBinding.bind(toolbarMain);

      return new ActivityCompanyMainScreenBinding((DrawerLayout) rootView, drawerLayout, leftDrawer,
          mainFrameLayout, poweredByTv, binding_toolbarMain);
    }
    // Only the first missing id in lookup order is reported; for example, with both left_drawer
    // and toolbarMain absent, the message names left_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
