/*
 * Binds one row of the recycleview_company_track_items_row layout, holding non-null references to
 * five TextViews and a header LinearLayout found under the root. inflate delegates to bind, which
 * looks up each id under the given root in a fixed order and throws on the first one that is
 * absent. itemRowLL is the root itself.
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

public final class RecycleviewCompanyTrackItemsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView dimensionsTv;

  @NonNull
  public final LinearLayout headerLL;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final TextView pieceNumberTv;

  @NonNull
  public final TextView refrenceNumberTv;

  @NonNull
  public final TextView weightTv;

  /**
   * Only bind calls this, after every argument was found.
   */
  private RecycleviewCompanyTrackItemsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView dimensionsTv,
      @NonNull LinearLayout headerLL, @NonNull LinearLayout itemRowLL,
      @NonNull TextView pieceNumberTv, @NonNull TextView refrenceNumberTv,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.dimensionsTv = dimensionsTv;
    this.headerLL = headerLL;
    this.itemRowLL = itemRowLL;
    this.pieceNumberTv = pieceNumberTv;
    this.refrenceNumberTv = refrenceNumberTv;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewCompanyTrackItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyTrackItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated row. The optional attach happens by hand
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycleview_company_track_items_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyTrackItemsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description_Tv, pieceNumber_Tv and header_LL are also looked up by other row bindings.
      // findChildViewById searches only below this row's root, so the shared ids do not clash.
      id = R.id.description_Tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dimensions_Tv;
      TextView dimensionsTv = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTv == null) {
        break missingId;
      }

      id = R.id.header_LL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a LinearLayout throws ClassCastException
      // here, after description_Tv, dimensions_Tv and header_LL were already found.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.pieceNumber_Tv;
      TextView pieceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (pieceNumberTv == null) {
        break missingId;
      }

      id = R.id.refrenceNumber_Tv;
      TextView refrenceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (refrenceNumberTv == null) {
        break missingId;
      }

      id = R.id.weight_Tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      return new RecycleviewCompanyTrackItemsRowBinding((LinearLayout) rootView, descriptionTv,
          dimensionsTv, headerLL, itemRowLL, pieceNumberTv, refrenceNumberTv, weightTv);
    }
    // Reached only through break, when id names the first absent view; for example weight_Tv when
    // the five views looked up before it were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
