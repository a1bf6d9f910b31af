/*
 * Binds the activity_company_track_shipments layout, a ScrollView root, into one object with a
 * typed field for each of its twenty required children: four LinearLayouts, thirteen TextViews, an
 * EditText and two ImageViews. inflate builds the view tree and passes it to bind. bind looks up
 * every child by id, stops at the first one missing, and builds the instance through the private
 * constructor only when all are found. Each field therefore refers to a view under the given root,
 * and the object keeps no other state.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityCompanyTrackShipmentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not found by id but is the view bind was
   * given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actionsLL;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final TextView codTv;

  /**
   * Both dataLayoutLL and emptyLayoutLL are required; a layout lacking either one makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout dataLayoutLL;

  @NonNull
  public final LinearLayout emptyLayoutLL;

  @NonNull
  public final TextView emptyStatementTv;

  @NonNull
  public final LinearLayout itemsLL;

  @NonNull
  public final TextView lastStatusDateTv;

  @NonNull
  public final TextView recipientAddressTv;

  @NonNull
  public final TextView recipientEmailTv;

  @NonNull
  public final TextView recipientMobile2Tv;

  @NonNull
  public final TextView recipientMobileTv;

  @NonNull
  public final TextView recipientNameTv;

  @NonNull
  public final TextView refrenceNumberTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final ImageView removeIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView shipmentStatusTv;

  @NonNull
  public final TextView storeAddressTv;

  /**
   * Takes the views in the same order as the fields; many parameters share the TextView type, so
   * swapping two arguments still compiles but wires the wrong view to a field.
   */
  private ActivityCompanyTrackShipmentsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actionsLL, @NonNull TextView awbTv, @NonNull TextView codTv,
      @NonNull LinearLayout dataLayoutLL, @NonNull LinearLayout emptyLayoutLL,
      @NonNull TextView emptyStatementTv, @NonNull LinearLayout itemsLL,
      @NonNull TextView lastStatusDateTv, @NonNull TextView recipientAddressTv,
      @NonNull TextView recipientEmailTv, @NonNull TextView recipientMobile2Tv,
      @NonNull TextView recipientMobileTv, @NonNull TextView recipientNameTv,
      @NonNull TextView refrenceNumberTv, @NonNull TextView remarkTv, @NonNull ImageView removeIv,
      @NonNull EditText searchEt, @NonNull ImageView searchIv, @NonNull TextView shipmentStatusTv,
      @NonNull TextView storeAddressTv) {
    this.rootView = rootView;
    this.actionsLL = actionsLL;
    this.awbTv = awbTv;
    this.codTv = codTv;
    this.dataLayoutLL = dataLayoutLL;
    this.emptyLayoutLL = emptyLayoutLL;
    this.emptyStatementTv = emptyStatementTv;
    this.itemsLL = itemsLL;
    this.lastStatusDateTv = lastStatusDateTv;
    this.recipientAddressTv = recipientAddressTv;
    this.recipientEmailTv = recipientEmailTv;
    this.recipientMobile2Tv = recipientMobile2Tv;
    this.recipientMobileTv = recipientMobileTv;
    this.recipientNameTv = recipientNameTv;
    this.refrenceNumberTv = refrenceNumberTv;
    this.remarkTv = remarkTv;
    this.removeIv = removeIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.shipmentStatusTv = shipmentStatusTv;
    this.storeAddressTv = storeAddressTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type rather than View, so callers can use its scroll methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityCompanyTrackShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyTrackShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the branch below, and a null parent means the root's XML layout
    // params are not applied.
    View root = inflater.inflate(R.layout.activity_company_track_shipments, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate, as long as the root
   * is a ScrollView.
   */
  @NonNull
  public static ActivityCompanyTrackShipmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so recipientMobile2_Tv is checked
      // before recipientMobile_Tv; only the first failure is reported, so with both emptyLayout_LL
      // and search_Et absent, the message names emptyLayout_LL.
      id = R.id.actions_LL;
      LinearLayout actionsLL = ViewBindings.findChildViewById(rootView, id);
      if (actionsLL == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.cod_Tv;
      TextView codTv = ViewBindings.findChildViewById(rootView, id);
      if (codTv == null) {
        break missingId;
      }

      id = R.id.dataLayout_LL;
      LinearLayout dataLayoutLL = ViewBindings.findChildViewById(rootView, id);
      if (dataLayoutLL == null) {
        break missingId;
      }

      id = R.id.emptyLayout_LL;
      LinearLayout emptyLayoutLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutLL == null) {
        break missingId;
      }

      id = R.id.emptyStatement_Tv;
      TextView emptyStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatementTv == null) {
        break missingId;
      }

      id = R.id.items_LL;
      LinearLayout itemsLL = ViewBindings.findChildViewById(rootView, id);
      if (itemsLL == null) {
        break missingId;
      }

      id = R.id.lastStatusDate_Tv;
      TextView lastStatusDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lastStatusDateTv == null) {
        break missingId;
      }

      id = R.id.recipientAddress_Tv;
      TextView recipientAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientAddressTv == null) {
        break missingId;
      }

      id = R.id.recipientEmail_Tv;
      TextView recipientEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmailTv == null) {
        break missingId;
      }

      id = R.id.recipientMobile2_Tv;
      TextView recipientMobile2Tv = ViewBindings.findChildViewById(rootView, id);
      if (recipientMobile2Tv == null) {
        break missingId;
      }

      id = R.id.recipientMobile_Tv;
      TextView recipientMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientMobileTv == null) {
        break missingId;
      }

      id = R.id.recipientName_Tv;
      TextView recipientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTv == null) {
        break missingId;
      }

      id = R.id.refrenceNumber_Tv;
      TextView refrenceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (refrenceNumberTv == null) {
        break missingId;
      }

      id = R.id.remark_Tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remove_Iv;
      ImageView removeIv = ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      id = R.id.search_Et;
      // If the view under search_Et is not an EditText, this assignment throws ClassCastException
      // rather than the missing-view exception.
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_Iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.shipmentStatus_Tv;
      TextView shipmentStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (shipmentStatusTv == null) {
        break missingId;
      }

      id = R.id.storeAddress_Tv;
      TextView storeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTv == null) {
        break missingId;
      }

      // The ScrollView cast is the last check: a root of another type passes all twenty lookups
      // and then fails here with ClassCastException.
      return new ActivityCompanyTrackShipmentsBinding((ScrollView) rootView, actionsLL, awbTv,
          codTv, dataLayoutLL, emptyLayoutLL, emptyStatementTv, itemsLL, lastStatusDateTv,
          recipientAddressTv, recipientEmailTv, recipientMobile2Tv, recipientMobileTv,
          recipientNameTv, refrenceNumberTv, remarkTv, removeIv, searchEt, searchIv,
          shipmentStatusTv, storeAddressTv);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/remark_Tv when remark_Tv is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
