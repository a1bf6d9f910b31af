/*
 * Finds the three required views by id in the inflated layout and assigns them to
 * StoresTripsFragment's fields, failing if an id is missing or has the wrong type. unbind clears
 * those fields, and a second call throws IllegalStateException.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class StoresTripsFragment_ViewBinding implements Unbinder {
  private StoresTripsFragment target;

  /**
   * Assigns straight to the fragment's package-private fields, so this class must stay in the
   * fragment's package.
   */
  @UiThread
  public StoresTripsFragment_ViewBinding(StoresTripsFragment target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.list_RV, "field 'listRV'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_Et, "field 'searchEt'", EditText.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresTripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.searchEt = null;
    target.swipeContainer = null;
  }
}
