/*
 * Finds listRV and swipeContainer by ID in the inflated view and assigns them to the fragment;
 * unbind sets both fields back to null.
 */
package com.zalsavio.zalsavio.ui.fragmnets.global_fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view fails with that field in the
    // message.
    target.listRV = Utils.findRequiredViewAsType(source, R.id.list_RV, "field 'listRV'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // Only one unbind is allowed: the first one nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.swipeContainer = null;
  }
}
