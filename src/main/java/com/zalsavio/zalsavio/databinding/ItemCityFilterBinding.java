/*
 * Binds the item_city_filter layout: a divider and a text view beneath a LinearLayout root. That
 * root is exposed a second time as itemRowLL. bind looks up divider and then text_Tv, throwing a
 * NullPointerException with the resource name of whichever is absent first.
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

public final class ItemCityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final TextView textTv;

  private ItemCityFilterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemRowLL, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemRowLL = itemRowLL;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // itemRowLL is not looked up; it is the root itself. itemRowLL and getRoot() return the same
      // object, and no break can come from this step.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      // id is reassigned only here, so a failure at this point reports text_Tv rather than
      // divider.
      id = R.id.text_Tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // rootView is cast twice, for itemRowLL and for the root field; both casts require the
      // passed view to be a LinearLayout.
      return new ItemCityFilterBinding((LinearLayout) rootView, divider, itemRowLL, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
