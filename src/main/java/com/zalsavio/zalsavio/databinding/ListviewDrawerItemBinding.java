/*
 * Binds the listview_drawer_item layout: a divider view, an icon and a text label under a
 * LinearLayout root. Both inflate overloads inflate the layout without attaching it, attach it
 * only on request, and call bind. bind looks up divider_V, drawerIcon_Iv and drawerText_Tv in that
 * order and throws a NullPointerException naming the first absent id, so no binding is ever
 * returned with a null field.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ListviewDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerV;

  @NonNull
  public final ImageView drawerIconIv;

  @NonNull
  public final TextView drawerTextTv;

  private ListviewDrawerItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerV,
      @NonNull ImageView drawerIconIv, @NonNull TextView drawerTextTv) {
    this.rootView = rootView;
    this.dividerV = dividerV;
    this.drawerIconIv = drawerIconIv;
    this.drawerTextTv = drawerTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewDrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is typed only as View, so any view type under divider_V satisfies the lookup.
      id = R.id.divider_V;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.drawerIcon_Iv;
      ImageView drawerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerIconIv == null) {
        break missingId;
      }

      id = R.id.drawerText_Tv;
      TextView drawerTextTv = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextTv == null) {
        break missingId;
      }

      // The root cast is done only after all three lookups succeed, so a missing child is reported
      // before any type check on the root.
      return new ListviewDrawerItemBinding((LinearLayout) rootView, dividerV, drawerIconIv,
          drawerTextTv);
    }
    // For example, if divider_V and drawerIcon_Iv are found but drawerText_Tv is not, id holds
    // R.id.drawerText_Tv when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
