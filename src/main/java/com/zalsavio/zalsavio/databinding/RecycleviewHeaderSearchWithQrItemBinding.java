/*
 * Gives typed access to a header row, built on a LinearLayout root, that pairs a search field with
 * a barcode area. Inflation always goes through bind, which resolves barcode_LL, search_Et and
 * search_sub_LL in that order and throws on the first one that is absent. The root itself, cast to
 * LinearLayout, serves as searchLL. Because the constructor is private and only bind calls it,
 * every public field is set on any instance a caller receives.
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

public final class RecycleviewHeaderSearchWithQrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so if several ids are absent the error names barcode_LL even when
   * search_Et is also missing.
   */
  @NonNull
  public final LinearLayout barcodeLL;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final LinearLayout searchSubLL;

  private RecycleviewHeaderSearchWithQrItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeLL, @NonNull EditText searchEt, @NonNull LinearLayout searchLL,
      @NonNull LinearLayout searchSubLL) {
    this.rootView = rootView;
    this.barcodeLL = barcodeLL;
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
  public static RecycleviewHeaderSearchWithQrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewHeaderSearchWithQrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycleview_header_search_with_qr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewHeaderSearchWithQrItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.barcode_LL;
      LinearLayout barcodeLL = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLL == null) {
        break missingId;
      }

      id = R.id.search_Et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      LinearLayout searchLL = (LinearLayout) rootView;

      id = R.id.search_sub_LL;
      LinearLayout searchSubLL = ViewBindings.findChildViewById(rootView, id);
      if (searchSubLL == null) {
        break missingId;
      }

      return new RecycleviewHeaderSearchWithQrItemBinding((LinearLayout) rootView, barcodeLL,
          searchEt, searchLL, searchSubLL);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; id
    // still holds the value assigned just before the failed lookup, because a break leaves it
    // untouched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
