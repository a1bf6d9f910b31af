/*
 * Gives typed access to the views of the fragment_out_bound_trips layout: three lists, a
 * swipe-refresh container and a nested search header binding. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. A returned instance therefore has every field set. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.CustomRecyclerView;

public final class FragmentOutBoundTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listDeliveredRV;

  @NonNull
  public final CustomRecyclerView listRV;

  @NonNull
  public final RecyclerView listReturnRV;

  @NonNull
  public final RecycleviewHeaderSearchWithQrItemBinding searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentOutBoundTripsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listDeliveredRV, @NonNull CustomRecyclerView listRV,
      @NonNull RecyclerView listReturnRV,
      @NonNull RecycleviewHeaderSearchWithQrItemBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listDeliveredRV = listDeliveredRV;
    this.listRV = listRV;
    this.listReturnRV = listReturnRV;
    this.searchLayout = searchLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutBoundTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutBoundTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // call returns the inflated root rather than the parent; attaching is done afterwards by
    // addView when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_out_bound_trips, parent, false);
    // With attachToParent true the parent is dereferenced, so that combination needs a non-null
    // parent even though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutBoundTripsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit to the error path below, with id
    // still holding the id that failed; reaching the return inside the block means all five
    // lookups succeeded.
    missingId: {
      id = R.id.listDelivered_RV;
      RecyclerView listDeliveredRV = ViewBindings.findChildViewById(rootView, id);
      if (listDeliveredRV == null) {
        break missingId;
      }

      id = R.id.list_RV;
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.listReturn_RV;
      RecyclerView listReturnRV = ViewBindings.findChildViewById(rootView, id);
      if (listReturnRV == null) {
        break missingId;
      }

      id = R.id.search_Layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding, so searchLayout exposes that header's child
      // views rather than a bare View.
      RecycleviewHeaderSearchWithQrItemBinding binding_searchLayout = RecycleviewHeaderSearchWithQrItemBinding.bind(searchLayout);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentOutBoundTripsBinding((LinearLayout) rootView, listDeliveredRV, listRV,
          listReturnRV, binding_searchLayout, swipeContainer);
    }
    // id names the lookup that broke out. For example, if listDelivered_RV is found but list_RV is
    // not, the message names list_RV and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
