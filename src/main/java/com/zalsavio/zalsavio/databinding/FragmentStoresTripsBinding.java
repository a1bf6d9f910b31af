/*
 * Binds the fragment_stores_trips layout: one custom list, a search header exposed as its own
 * binding, and a swipe-refresh container, all under a LinearLayout root. Inflation with either
 * overload ends in bind, which resolves the three children in order. The first absent child ends
 * the process with a NullPointerException that carries its resource name, so a caller never
 * receives a partly filled binding.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.CustomRecyclerView;

public final class FragmentStoresTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView listRV;

  @NonNull
  public final RecycleviewHeaderSearchItemBinding searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentStoresTripsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView listRV,
      @NonNull RecycleviewHeaderSearchItemBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listRV = listRV;
    this.searchLayout = searchLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root; the optional addView below is
    // what actually attaches it to the parent.
    View root = inflater.inflate(R.layout.fragment_stores_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresTripsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block so that one shared throw can report whichever id
    // was assigned last.
    missingId: {
      id = R.id.list_RV;
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.search_Layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The header is bound as a nested binding whose children come from the header subtree, not
      // from this layout's root.
      RecycleviewHeaderSearchItemBinding binding_searchLayout = RecycleviewHeaderSearchItemBinding.bind(searchLayout);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentStoresTripsBinding((LinearLayout) rootView, listRV, binding_searchLayout,
          swipeContainer);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
