/*
 * Gives typed access to a records block laid out in a LinearLayout root. The block has an icon and
 * a title, an awb row made of a LinearLayout and a TextView, and a CustomRecyclerView list.
 * inflate creates the tree from its layout and passes the root to bind. bind returns a binding
 * only when all five child views exist, and otherwise throws an exception naming the first missing
 * id. The fields are fixed from then on.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.CustomRecyclerView;

public final class ActivityCompanyDashboardMainRecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout awbLL;

  @NonNull
  public final TextView awbTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * The field is typed as the project's CustomRecyclerView, so the layout must declare that class
   * for list_RV. Any other view with that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView listRV;

  @NonNull
  public final TextView titleTv;

  private ActivityCompanyDashboardMainRecordsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awbLL, @NonNull TextView awbTv, @NonNull ImageView iconIv,
      @NonNull CustomRecyclerView listRV, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.awbLL = awbLL;
    this.awbTv = awbTv;
    this.iconIv = iconIv;
    this.listRV = listRV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDashboardMainRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDashboardMainRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so parent only contributes layout parameters.
    // When requested, addView attaches it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_dashboard_main_records_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDashboardMainRecordsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.awb_LL;
      LinearLayout awbLL = ViewBindings.findChildViewById(rootView, id);
      if (awbLL == null) {
        break missingId;
      }

      id = R.id.awb_Tv;
      TextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      // The pending-collection binding also uses R.id.icon_Iv. Because the search runs only under
      // rootView, each binding gets the view from its own tree.
      id = R.id.icon_Iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.list_RV;
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.title_Tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root raises
      // ClassCastException even when all five ids were found.
      return new ActivityCompanyDashboardMainRecordsLayoutBinding((LinearLayout) rootView, awbLL, awbTv,
          iconIv, listRV, titleTv);
    }
    // The message names the id of the first lookup that returned null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
