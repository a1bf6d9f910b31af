/*
 * Binds the driver-selection layout, a LinearLayout root holding a driver ListView and a
 * SwipeRefreshLayout, so callers get both views as fields. inflate creates the tree and delegates
 * to bind, which resolves both ids and throws if either view is missing.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivitySelectDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView driverLv;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivitySelectDriversBinding(@NonNull LinearLayout rootView, @NonNull ListView driverLv,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.driverLv = driverLv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always gets the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_select_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDriversBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, with driver_Lv first and swipeContainer second. On a miss, id still
    // holds the id being searched, so a missing driver_Lv is reported before swipeContainer is
    // ever checked.
    missingId: {
      id = R.id.driver_Lv;
      ListView driverLv = ViewBindings.findChildViewById(rootView, id);
      if (driverLv == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivitySelectDriversBinding((LinearLayout) rootView, driverLv, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
