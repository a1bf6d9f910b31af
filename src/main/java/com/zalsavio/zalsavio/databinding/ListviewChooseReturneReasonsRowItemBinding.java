/*
 * Binds the listview_choose_returne_reasons_row_item layout: one text view for a reason, under a
 * LinearLayout root that is also exposed as itemRowLL. bind takes the root as the row, then looks
 * up reason_Tv and throws a NullPointerException with its resource name if it is absent.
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

public final class ListviewChooseReturneReasonsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final TextView reasonTv;

  private ListviewChooseReturneReasonsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRowLL, @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.itemRowLL = itemRowLL;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChooseReturneReasonsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChooseReturneReasonsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_choose_returne_reasons_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChooseReturneReasonsRowItemBinding bind(@NonNull View rootView) {
    // id is left unassigned until the lookup below; the only break comes after that assignment, so
    // the error path always reads a set value.
    int id;
    missingId: {
      // The row is the root view itself, so this cast is the only requirement on the passed view
      // before the single lookup.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.reason_Tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // rootView and itemRowLL are the same LinearLayout passed in twice; there is no separate row
      // container.
      return new ListviewChooseReturneReasonsRowItemBinding((LinearLayout) rootView, itemRowLL,
          reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
