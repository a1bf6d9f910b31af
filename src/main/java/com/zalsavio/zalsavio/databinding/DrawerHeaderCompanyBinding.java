/*
 * Binds the company variant of the drawer header: a LinearLayout root with a CircleImageView and a
 * name TextView. inflate builds the tree from R.layout.drawer_header_company and passes it to
 * bind. bind resolves both views, image first, and throws a NullPointerException naming whichever
 * required id it fails to find first.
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

public final class DrawerHeaderCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView companyIv;

  @NonNull
  public final TextView companyNameTv;

  private DrawerHeaderCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView companyIv, @NonNull TextView companyNameTv) {
    this.rootView = rootView;
    this.companyIv = companyIv;
    this.companyNameTv = companyNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_header_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderCompanyBinding bind(@NonNull View rootView) {
    int id;
    // company_Iv is checked before companyName_Tv, so if both are missing only company_Iv appears
    // in the exception message.
    missingId: {
      id = R.id.company_Iv;
      CircleImageView companyIv = ViewBindings.findChildViewById(rootView, id);
      if (companyIv == null) {
        break missingId;
      }

      id = R.id.companyName_Tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      // Reached only after both views are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DrawerHeaderCompanyBinding((LinearLayout) rootView, companyIv, companyNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
