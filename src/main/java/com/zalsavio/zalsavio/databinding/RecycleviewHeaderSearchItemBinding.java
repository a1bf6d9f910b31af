/*
 * Wraps the header search row layout, whose LinearLayout root holds a search EditText and an inner
 * LinearLayout, and gives callers typed references to them. inflate creates the views and
 * delegates to bind. bind looks up the two children by id and throws a NullPointerException naming
 * the absent id, so a returned binding never holds a null field. searchLL and getRoot() are the
 * same LinearLayout.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class RecycleviewHeaderSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final LinearLayout searchSubLL;

  private RecycleviewHeaderSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLL,
      @NonNull LinearLayout searchSubLL) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchLL = searchLL;
    this.searchSubLL = searchSubLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewHeaderSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewHeaderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycleview_header_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewHeaderSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.search_Et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // The root itself serves as searchLL; a root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-id error.
      LinearLayout searchLL = (LinearLayout) rootView;

      id = R.id.search_sub_LL;
      LinearLayout searchSubLL = ViewBindings.findChildViewById(rootView, id);
      if (searchSubLL == null) {
        break missingId;
      }

      return new RecycleviewHeaderSearchItemBinding((LinearLayout) rootView, searchEt, searchLL,
          searchSubLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
