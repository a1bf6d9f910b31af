/*
 * Binds one row of the recycleview_company_shipment_details_pieces_row_item layout, exposing its
 * three EditText inputs, one TextView and the root LinearLayout as non-null fields. inflate
 * inflates the layout and delegates to bind, which checks each id in order and throws an exception
 * naming the first one that is absent.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class RecycleviewCompanyShipmentDetailsPiecesRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final EditText pieceDescriptionEt;

  @NonNull
  public final EditText pieceDimensionsEt;

  @NonNull
  public final TextView pieceNumberTv;

  @NonNull
  public final EditText weightEt;

  /**
   * Private: instances come only from bind, after all four lookups have succeeded.
   */
  private RecycleviewCompanyShipmentDetailsPiecesRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRowLL, @NonNull EditText pieceDescriptionEt,
      @NonNull EditText pieceDimensionsEt, @NonNull TextView pieceNumberTv,
      @NonNull EditText weightEt) {
    this.rootView = rootView;
    this.itemRowLL = itemRowLL;
    this.pieceDescriptionEt = pieceDescriptionEt;
    this.pieceDimensionsEt = pieceDimensionsEt;
    this.pieceNumberTv = pieceNumberTv;
    this.weightEt = weightEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewCompanyShipmentDetailsPiecesRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyShipmentDetailsPiecesRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated row. A true attachToParent
    // adds the row afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycleview_company_shipment_details_pieces_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyShipmentDetailsPiecesRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first statement in the block, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked. itemRowLL is the same object as getRoot.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.pieceDescription_Et;
      EditText pieceDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (pieceDescriptionEt == null) {
        break missingId;
      }

      id = R.id.pieceDimensions_Et;
      EditText pieceDimensionsEt = ViewBindings.findChildViewById(rootView, id);
      if (pieceDimensionsEt == null) {
        break missingId;
      }

      id = R.id.pieceNumber_Tv;
      TextView pieceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (pieceNumberTv == null) {
        break missingId;
      }

      id = R.id.weight_Et;
      EditText weightEt = ViewBindings.findChildViewById(rootView, id);
      if (weightEt == null) {
        break missingId;
      }

      return new RecycleviewCompanyShipmentDetailsPiecesRowItemBinding((LinearLayout) rootView,
          itemRowLL, pieceDescriptionEt, pieceDimensionsEt, pieceNumberTv, weightEt);
    }
    // Reached only via break, when id still holds the missing view's id. For example, it holds
    // pieceNumber_Tv if that view is absent while both EditTexts before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
