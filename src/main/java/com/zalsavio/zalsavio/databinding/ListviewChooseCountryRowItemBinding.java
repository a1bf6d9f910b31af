/*
 * Binds the listview_choose_country_row_item layout: a country name text view and a round flag
 * image from the circleimageview library, under a LinearLayout root that is also exposed as
 * itemRowLL. bind finds the name and then the flag by id, and the first one missing ends in a
 * NullPointerException naming it. The inflate overloads inflate the layout unattached, optionally
 * add it to the parent, and delegate to bind.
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

public final class ListviewChooseCountryRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final CircleImageView flagIv;

  @NonNull
  public final LinearLayout itemRowLL;

  private ListviewChooseCountryRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryNameTv, @NonNull CircleImageView flagIv,
      @NonNull LinearLayout itemRowLL) {
    this.rootView = rootView;
    this.countryNameTv = countryNameTv;
    this.flagIv = flagIv;
    this.itemRowLL = itemRowLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChooseCountryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChooseCountryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_choose_country_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChooseCountryRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order of the constructor arguments, so the name text view is checked
      // before the flag.
      id = R.id.countryName_Tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.flag_Iv;
      // The flag must be a CircleImageView; findChildViewById returns it with that type, so a view
      // of another type under this id fails when assigned.
      CircleImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      // itemRowLL needs no lookup because it is the root; it comes after both lookups and cannot
      // cause a break.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      return new ListviewChooseCountryRowItemBinding((LinearLayout) rootView, countryNameTv,
          flagIv, itemRowLL);
    }
    // id keeps the value set before the failed lookup, either countryName_Tv or flag_Iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
