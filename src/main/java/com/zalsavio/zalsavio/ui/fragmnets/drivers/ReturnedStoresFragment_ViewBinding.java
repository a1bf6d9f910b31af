/*
 * Fills the three @BindView fields of ReturnedStoresFragment with the list_RV, search_Et and
 * swipeContainer views, and throws if a view is missing or has another type. ButterKnife.bind in
 * onCreateView finds this class by name and calls its constructor. unbind sets the fields back to
 * null and throws if called twice.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class ReturnedStoresFragment_ViewBinding implements Unbinder {
  private ReturnedStoresFragment target;

  public ReturnedStoresFragment_ViewBinding(ReturnedStoresFragment target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.list_RV, "field 'listRV'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_Et, "field 'searchEt'", EditText.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnedStoresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.searchEt = null;
    target.swipeContainer = null;
  }
}
