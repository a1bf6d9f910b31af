/*
 * Binds the shipment-details form in fragment_company_shipment_details, whose root is a
 * ScrollView, to eighteen typed view fields: text inputs, labels and the LinearLayouts that hold
 * them. inflate builds the layout and calls bind, or bind can wrap a tree inflated elsewhere. bind
 * finds each child by ID in a fixed order and fails fast on the first one that is absent, naming
 * it in a NullPointerException. The fields are final, so one instance stays tied to one view tree.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

/**
 * Instances are created only through bind, because the constructor is private.
 */
public final class FragmentCompanyShipmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The cdf, cod and sp names each come in sets: an input plus a LinearLayout container, and for
   * cdf and cod also a label. Keep each set together when changing the layout.
   */
  @NonNull
  public final EditText cdfET;

  @NonNull
  public final TextView cdfTV;

  @NonNull
  public final LinearLayout cdfView;

  @NonNull
  public final EditText codEt;

  @NonNull
  public final TextView codTV;

  @NonNull
  public final LinearLayout codView;

  @NonNull
  public final LinearLayout deliveryDateLL;

  @NonNull
  public final TextView deliveryDateTv;

  @NonNull
  public final EditText detailsEt;

  @NonNull
  public final EditText numberOfPiecesEt;

  @NonNull
  public final TextView piecesDetailsTv;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final LinearLayout serviceTypeLL;

  @NonNull
  public final TextView serviceTypeStarTv;

  @NonNull
  public final TextView serviceTypeTv;

  @NonNull
  public final EditText spET;

  @NonNull
  public final LinearLayout spView;

  @NonNull
  public final EditText totalWeightEt;

  /**
   * Assigns the arguments as given. Seven parameters are EditText and several are TextView or
   * LinearLayout, so an argument out of order in bind would compile but bind the wrong view.
   */
  private FragmentCompanyShipmentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull EditText cdfET, @NonNull TextView cdfTV, @NonNull LinearLayout cdfView,
      @NonNull EditText codEt, @NonNull TextView codTV, @NonNull LinearLayout codView,
      @NonNull LinearLayout deliveryDateLL, @NonNull TextView deliveryDateTv,
      @NonNull EditText detailsEt, @NonNull EditText numberOfPiecesEt,
      @NonNull TextView piecesDetailsTv, @NonNull EditText remarkEt,
      @NonNull LinearLayout serviceTypeLL, @NonNull TextView serviceTypeStarTv,
      @NonNull TextView serviceTypeTv, @NonNull EditText spET, @NonNull LinearLayout spView,
      @NonNull EditText totalWeightEt) {
    this.rootView = rootView;
    this.cdfET = cdfET;
    this.cdfTV = cdfTV;
    this.cdfView = cdfView;
    this.codEt = codEt;
    this.codTV = codTV;
    this.codView = codView;
    this.deliveryDateLL = deliveryDateLL;
    this.deliveryDateTv = deliveryDateTv;
    this.detailsEt = detailsEt;
    this.numberOfPiecesEt = numberOfPiecesEt;
    this.piecesDetailsTv = piecesDetailsTv;
    this.remarkEt = remarkEt;
    this.serviceTypeLL = serviceTypeLL;
    this.serviceTypeStarTv = serviceTypeStarTv;
    this.serviceTypeTv = serviceTypeTv;
    this.spET = spET;
    this.spView = spView;
    this.totalWeightEt = totalWeightEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ScrollView root itself. That is the view bind
    // expects, and the parent is attached by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_company_shipment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyShipmentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried. A null lookup breaks to the code after this block, which reports
    // that ID. For example, if remark_Et is absent, the message names remark_Et, and the views
    // after it are never looked up.
    missingId: {
      id = R.id.cdf_ET;
      // The lookup result is assigned to a declared type, so a view found under this ID but of
      // another class throws a ClassCastException here.
      EditText cdfET = ViewBindings.findChildViewById(rootView, id);
      if (cdfET == null) {
        break missingId;
      }

      id = R.id.cdf_TV;
      TextView cdfTV = ViewBindings.findChildViewById(rootView, id);
      if (cdfTV == null) {
        break missingId;
      }

      id = R.id.cdf_View;
      LinearLayout cdfView = ViewBindings.findChildViewById(rootView, id);
      if (cdfView == null) {
        break missingId;
      }

      id = R.id.cod_Et;
      EditText codEt = ViewBindings.findChildViewById(rootView, id);
      if (codEt == null) {
        break missingId;
      }

      id = R.id.cod_TV;
      TextView codTV = ViewBindings.findChildViewById(rootView, id);
      if (codTV == null) {
        break missingId;
      }

      id = R.id.cod_View;
      LinearLayout codView = ViewBindings.findChildViewById(rootView, id);
      if (codView == null) {
        break missingId;
      }

      id = R.id.deliveryDate_LL;
      LinearLayout deliveryDateLL = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateLL == null) {
        break missingId;
      }

      id = R.id.deliveryDate_Tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.details_Et;
      EditText detailsEt = ViewBindings.findChildViewById(rootView, id);
      if (detailsEt == null) {
        break missingId;
      }

      id = R.id.numberOfPieces_Et;
      EditText numberOfPiecesEt = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPiecesEt == null) {
        break missingId;
      }

      id = R.id.piecesDetails_Tv;
      TextView piecesDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (piecesDetailsTv == null) {
        break missingId;
      }

      id = R.id.remark_Et;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.serviceType_LL;
      LinearLayout serviceTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLL == null) {
        break missingId;
      }

      id = R.id.serviceTypeStar_Tv;
      TextView serviceTypeStarTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeStarTv == null) {
        break missingId;
      }

      id = R.id.serviceType_Tv;
      TextView serviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeTv == null) {
        break missingId;
      }

      id = R.id.sp_ET;
      EditText spET = ViewBindings.findChildViewById(rootView, id);
      if (spET == null) {
        break missingId;
      }

      id = R.id.sp_View;
      LinearLayout spView = ViewBindings.findChildViewById(rootView, id);
      if (spView == null) {
        break missingId;
      }

      id = R.id.totalWeight_Et;
      EditText totalWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightEt == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups have returned views. The arguments follow the
      // constructor's parameter order.
      return new FragmentCompanyShipmentDetailsBinding((ScrollView) rootView, cdfET, cdfTV, cdfView,
          codEt, codTV, codView, deliveryDateLL, deliveryDateTv, detailsEt, numberOfPiecesEt,
          piecesDetailsTv, remarkEt, serviceTypeLL, serviceTypeStarTv, serviceTypeTv, spET, spView,
          totalWeightEt);
    }
    // Turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
