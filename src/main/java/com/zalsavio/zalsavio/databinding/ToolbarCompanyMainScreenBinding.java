/*
 * Binds the toolbar_company_main_screen layout, a RelativeLayout toolbar with a company title, a
 * chat icon and a menu icon inside a menu container, to typed fields. inflate creates the tree and
 * passes the root to bind, which checks the four children in order and throws on the first one
 * missing. The root is bound twice, as the private rootView behind getRoot() and as the public
 * toolbarMainRl, and both name the same object.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ToolbarCompanyMainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyTitleTv;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout menuLL;

  @NonNull
  public final RelativeLayout toolbarMainRl;

  private ToolbarCompanyMainScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyTitleTv, @NonNull ImageView ivChat, @NonNull ImageView menuIv,
      @NonNull LinearLayout menuLL, @NonNull RelativeLayout toolbarMainRl) {
    this.rootView = rootView;
    this.companyTitleTv = companyTitleTv;
    this.ivChat = ivChat;
    this.menuIv = menuIv;
    this.menuLL = menuLL;
    this.toolbarMainRl = toolbarMainRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCompanyMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCompanyMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the toolbar root itself rather than parent, which bind needs;
    // the addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_company_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCompanyMainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as title, chat icon, menu icon, menu container; id always holds the ID being
      // tried, so the first absent view ends the search and is the one reported.
      id = R.id.companyTitle_Tv;
      TextView companyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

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

      // toolbarMainRl is the root, cast rather than found by ID; this cast runs before the
      // constructor call, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout toolbarMainRl = (RelativeLayout) rootView;

      return new ToolbarCompanyMainScreenBinding((RelativeLayout) rootView, companyTitleTv, ivChat,
          menuIv, menuLL, toolbarMainRl);
    }
    // Turns the failing ID into its resource name for the message, so a layout without iv_chat is
    // reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
