/*
 * Gives typed access to the views of a trips screen. It has three tab toggles in a top navigation
 * bar, three CustomRecyclerView lists, a swipe-to-refresh container, a filter button, a spinner,
 * total and transfer rows, and an included search header. Inflating goes through inflate, which
 * passes the layout root to bind. bind can also be used alone on an existing root. bind checks
 * sixteen children in a fixed order, and for the included header it builds a nested binding from
 * the header's root view. Only when every check passes does it return the holder, whose getRoot is
 * the LinearLayout given to bind.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.CustomRecyclerView;

public final class FragmentCustomersTripsBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to LinearLayout there; the cast throws ClassCastException if
   * the inflated layout has any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout BubbleToggleViewContainerFl;

  @NonNull
  public final BubbleToggleView activeTabLL;

  @NonNull
  public final BubbleToggleView deliveredTabLL;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final CustomRecyclerView listDeliveredRV;

  @NonNull
  public final CustomRecyclerView listRV;

  @NonNull
  public final CustomRecyclerView listReturnRV;

  @NonNull
  public final BubbleToggleView returnTabLL;

  /**
   * Holds a binding built from the view found under R.id.search_Layout rather than that view
   * itself, so the header's inner views are reached through it.
   */
  @NonNull
  public final RecycleviewHeaderSearchWithQrItemBinding searchLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final BubbleNavigationLinearView topNavigationConstraint;

  @NonNull
  public final LinearLayout totalCODLL;

  @NonNull
  public final TextView totalCODTv;

  @NonNull
  public final LinearLayout transferLL;

  @NonNull
  public final LinearLayout transferLLBtn;

  private FragmentCustomersTripsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout BubbleToggleViewContainerFl, @NonNull BubbleToggleView activeTabLL,
      @NonNull BubbleToggleView deliveredTabLL, @NonNull FloatingActionButton fabFilter,
      @NonNull CustomRecyclerView listDeliveredRV, @NonNull CustomRecyclerView listRV,
      @NonNull CustomRecyclerView listReturnRV, @NonNull BubbleToggleView returnTabLL,
      @NonNull RecycleviewHeaderSearchWithQrItemBinding searchLayout, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull BubbleNavigationLinearView topNavigationConstraint, @NonNull LinearLayout totalCODLL,
      @NonNull TextView totalCODTv, @NonNull LinearLayout transferLL,
      @NonNull LinearLayout transferLLBtn) {
    this.rootView = rootView;
    this.BubbleToggleViewContainerFl = BubbleToggleViewContainerFl;
    this.activeTabLL = activeTabLL;
    this.deliveredTabLL = deliveredTabLL;
    this.fabFilter = fabFilter;
    this.listDeliveredRV = listDeliveredRV;
    this.listRV = listRV;
    this.listReturnRV = listReturnRV;
    this.returnTabLL = returnTabLL;
    this.searchLayout = searchLayout;
    this.spinner = spinner;
    this.swipeContainer = swipeContainer;
    this.topNavigationConstraint = topNavigationConstraint;
    this.totalCODLL = totalCODLL;
    this.totalCODTv = totalCODTv;
    this.transferLL = transferLL;
    this.transferLLBtn = transferLLBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so root layout parameters
   * from XML are not applied against a container.
   */
  @NonNull
  public static FragmentCustomersTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, so bind always receives the
    // view whose children carry these IDs.
    View root = inflater.inflate(R.layout.fragment_customers_trips, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true, because addView
    // is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersTripsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its ID in id before the lookup, and a failed lookup breaks out with that
    // value intact; for example, if fab_filter and spinner were both missing, only fab_filter
    // would be reported because it is checked first.
    missingId: {
      id = R.id.BubbleToggleView_Container_Fl;
      FrameLayout BubbleToggleViewContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (BubbleToggleViewContainerFl == null) {
        break missingId;
      }

      id = R.id.active_tab_LL;
      BubbleToggleView activeTabLL = ViewBindings.findChildViewById(rootView, id);
      if (activeTabLL == null) {
        break missingId;
      }

      id = R.id.delivered_tab_LL;
      BubbleToggleView deliveredTabLL = ViewBindings.findChildViewById(rootView, id);
      if (deliveredTabLL == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.listDelivered_RV;
      CustomRecyclerView listDeliveredRV = ViewBindings.findChildViewById(rootView, id);
      if (listDeliveredRV == null) {
        break missingId;
      }

      id = R.id.list_RV;
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.listReturn_RV;
      CustomRecyclerView listReturnRV = ViewBindings.findChildViewById(rootView, id);
      if (listReturnRV == null) {
        break missingId;
      }

      id = R.id.return_tab_LL;
      BubbleToggleView returnTabLL = ViewBindings.findChildViewById(rootView, id);
      if (returnTabLL == null) {
        break missingId;
      }

      id = R.id.search_Layout;
      // The included header is found as a plain View, because its concrete type is not known at
      // this level.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind runs before the spinner lookup, so an exception thrown inside it would
      // propagate before any of the remaining views are checked.
      RecycleviewHeaderSearchWithQrItemBinding binding_searchLayout = RecycleviewHeaderSearchWithQrItemBinding.bind(searchLayout);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.top_navigation_constraint;
      BubbleNavigationLinearView topNavigationConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraint == null) {
        break missingId;
      }

      id = R.id.totalCOD_LL;
      LinearLayout totalCODLL = ViewBindings.findChildViewById(rootView, id);
      if (totalCODLL == null) {
        break missingId;
      }

      id = R.id.totalCOD_Tv;
      TextView totalCODTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCODTv == null) {
        break missingId;
      }

      id = R.id.transfer_LL;
      LinearLayout transferLL = ViewBindings.findChildViewById(rootView, id);
      if (transferLL == null) {
        break missingId;
      }

      id = R.id.transfer_LL_Btn;
      LinearLayout transferLLBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferLLBtn == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups and the nested bind succeeded, and the cast
      // requires the root to be a LinearLayout.
      return new FragmentCustomersTripsBinding((LinearLayout) rootView, BubbleToggleViewContainerFl,
          activeTabLL, deliveredTabLL, fabFilter, listDeliveredRV, listRV, listReturnRV,
          returnTabLL, binding_searchLayout, spinner, swipeContainer, topNavigationConstraint,
          totalCODLL, totalCODTv, transferLL, transferLLBtn);
    }
    // Turns the ID left in id by the failed step into its package:type/entry name, so the
    // exception names the exact view missing from the layout, for example the name for
    // R.id.transfer_LL_Btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
