/*
 * Binds the activity_choose_country layout, a LinearLayout root holding one ListView; inflate
 * builds the tree and bind finds the list, throwing with its resource name if it is absent.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; with a single lookup, any absent-view failure of bind names
   * countriesList_Lv.
   */
  @NonNull
  public final ListView countriesListLv;

  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countriesListLv) {
    this.rootView = rootView;
    this.countriesListLv = countriesListLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the LinearLayout itself; parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.countriesList_Lv;
      ListView countriesListLv = ViewBindings.findChildViewById(rootView, id);
      if (countriesListLv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a wrong root type surfaces only once
      // the list has been found.
      return new ActivityChooseCountryBinding((LinearLayout) rootView, countriesListLv);
    }
    // Reached only when the list lookup returned null; getResourceName gives the full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
