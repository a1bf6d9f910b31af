/*
 * Gives typed access to the views of a scrollable form for a recipient's address: area, city and
 * country rows plus text fields for street, building number, area and extra notes. Callers either
 * inflate the layout through one of the two inflate overloads, which then hand the new root to
 * bind, or pass an already-inflated root straight to bind. bind looks up all ten required children
 * by ID and builds the holder only if every lookup succeeds. The first child that is not found
 * stops the search and raises an exception naming its ID. getRoot returns the same ScrollView that
 * bind was given.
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

public final class FragmentCompanyShipmentRecipientAddressBinding implements ViewBinding {
  /**
   * Root view handed to bind; it is stored only after the cast in bind, so a layout whose root is
   * not a ScrollView fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText additionalInfoEt;

  @NonNull
  public final EditText areaEt;

  @NonNull
  public final LinearLayout areaLL;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final EditText buildingNumberEt;

  @NonNull
  public final LinearLayout cityLL;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final LinearLayout countryLL;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final EditText streetEt;

  private FragmentCompanyShipmentRecipientAddressBinding(@NonNull ScrollView rootView,
      @NonNull EditText additionalInfoEt, @NonNull EditText areaEt, @NonNull LinearLayout areaLL,
      @NonNull TextView areaTv, @NonNull EditText buildingNumberEt, @NonNull LinearLayout cityLL,
      @NonNull TextView cityTv, @NonNull LinearLayout countryLL, @NonNull TextView countryTv,
      @NonNull EditText streetEt) {
    this.rootView = rootView;
    this.additionalInfoEt = additionalInfoEt;
    this.areaEt = areaEt;
    this.areaLL = areaLL;
    this.areaTv = areaTv;
    this.buildingNumberEt = buildingNumberEt;
    this.cityLL = cityLL;
    this.cityTv = cityTv;
    this.countryLL = countryLL;
    this.countryTv = countryTv;
    this.streetEt = streetEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from XML are not resolved against any
   * container and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentCompanyShipmentRecipientAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyShipmentRecipientAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build layout parameters for the root, while false makes it
    // return the layout's own root rather than parent; attaching is done by hand below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_company_shipment_recipient_address, parent, false);
    // With attachToParent true, parent has to be non-null even though it is marked nullable, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyShipmentRecipientAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the ID that
    // was not found, and the code after the block uses it for the message.
    missingId: {
      id = R.id.additionalInfo_Et;
      EditText additionalInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoEt == null) {
        break missingId;
      }

      id = R.id.area_Et;
      EditText areaEt = ViewBindings.findChildViewById(rootView, id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.area_LL;
      LinearLayout areaLL = ViewBindings.findChildViewById(rootView, id);
      if (areaLL == null) {
        break missingId;
      }

      id = R.id.area_Tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.buildingNumber_Et;
      EditText buildingNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (buildingNumberEt == null) {
        break missingId;
      }

      id = R.id.city_LL;
      LinearLayout cityLL = ViewBindings.findChildViewById(rootView, id);
      if (cityLL == null) {
        break missingId;
      }

      id = R.id.city_Tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.country_LL;
      LinearLayout countryLL = ViewBindings.findChildViewById(rootView, id);
      if (countryLL == null) {
        break missingId;
      }

      id = R.id.country_Tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.street_Et;
      EditText streetEt = ViewBindings.findChildViewById(rootView, id);
      if (streetEt == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast requires the layout root to be
      // a ScrollView.
      return new FragmentCompanyShipmentRecipientAddressBinding((ScrollView) rootView,
          additionalInfoEt, areaEt, areaLL, areaTv, buildingNumberEt, cityLL, cityTv, countryLL,
          countryTv, streetEt);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, if
    // area_Et is absent, id still holds R.id.area_Et here and that name ends up in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
