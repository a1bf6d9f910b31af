/*
 * Binds the navigation drawer header, a LinearLayout root with three TextViews and a
 * CircleImageView for the profile picture. inflate builds the tree from R.layout.drawer_header and
 * calls bind. bind resolves the four views in order and throws on the first one it cannot find, so
 * callers can fill in the text and image fields without null checks.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView loginTypeTv;

  @NonNull
  public final CircleImageView profilePicIv;

  @NonNull
  public final TextView usernameTv;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView driverNameTv,
      @NonNull TextView loginTypeTv, @NonNull CircleImageView profilePicIv,
      @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.driverNameTv = driverNameTv;
    this.loginTypeTv = loginTypeTv;
    this.profilePicIv = profilePicIv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. For example,
    // a header that lacks loginType_Tv finds driverName_Tv first, sets id to R.id.loginType_Tv,
    // gets null and reports that name. profilePic_Iv and username_Tv are then never searched.
    missingId: {
      id = R.id.driverName_Tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.loginType_Tv;
      TextView loginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTv == null) {
        break missingId;
      }

      id = R.id.profilePic_Iv;
      CircleImageView profilePicIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicIv == null) {
        break missingId;
      }

      id = R.id.username_Tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout, otherwise the cast throws.
      return new DrawerHeaderBinding((LinearLayout) rootView, driverNameTv, loginTypeTv,
          profilePicIv, usernameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
