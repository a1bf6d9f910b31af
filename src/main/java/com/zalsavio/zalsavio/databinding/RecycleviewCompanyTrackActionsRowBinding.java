/*
 * Binds one row of the recycleview_company_track_actions_row layout: a CircleImageView from the
 * hdodenhof circleimageview library, three TextViews, two plain Views and the root LinearLayout.
 * inflate inflates the layout and passes the root to bind. bind resolves every required id in a
 * fixed order and throws on the first one that is absent, so any binding it returns has all seven
 * public fields non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecycleviewCompanyTrackActionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view under actionIcon_Iv_Iv must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView actionIconIvIv;

  /**
   * Plain View handles, found by id but needing no particular widget type.
   */
  @NonNull
  public final View bottomViewView;

  @NonNull
  public final TextView createdByTv;

  @NonNull
  public final TextView dateAndTimeTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout itemRowLL;

  @NonNull
  public final View topViewView;

  private RecycleviewCompanyTrackActionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView actionIconIvIv, @NonNull View bottomViewView,
      @NonNull TextView createdByTv, @NonNull TextView dateAndTimeTv, @NonNull TextView descriptionTv,
      @NonNull LinearLayout itemRowLL, @NonNull View topViewView) {
    this.rootView = rootView;
    this.actionIconIvIv = actionIconIvIv;
    this.bottomViewView = bottomViewView;
    this.createdByTv = createdByTv;
    this.dateAndTimeTv = dateAndTimeTv;
    this.descriptionTv = descriptionTv;
    this.itemRowLL = itemRowLL;
    this.topViewView = topViewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewCompanyTrackActionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped; use the
    // three-argument form to have them resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewCompanyTrackActionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so the returned view is always the row, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_company_track_actions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewCompanyTrackActionsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so break leaves id pointing at the missing view. With both
    // createdBy_Tv and topView_View missing, the error names createdBy_Tv.
    missingId: {
      id = R.id.actionIcon_Iv_Iv;
      CircleImageView actionIconIvIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIconIvIv == null) {
        break missingId;
      }

      id = R.id.bottomView_View;
      View bottomViewView = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewView == null) {
        break missingId;
      }

      id = R.id.createdBy_Tv;
      TextView createdByTv = ViewBindings.findChildViewById(rootView, id);
      if (createdByTv == null) {
        break missingId;
      }

      id = R.id.dateAndTime_Tv;
      TextView dateAndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeTv == null) {
        break missingId;
      }

      id = R.id.description_Tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // This is the root itself rather than a lookup, so it has no null check.
      LinearLayout itemRowLL = (LinearLayout) rootView;

      id = R.id.topView_View;
      View topViewView = ViewBindings.findChildViewById(rootView, id);
      if (topViewView == null) {
        break missingId;
      }

      return new RecycleviewCompanyTrackActionsRowBinding((LinearLayout) rootView, actionIconIvIv,
          bottomViewView, createdByTv, dateAndTimeTv, descriptionTv, itemRowLL, topViewView);
    }
    // Resource name of the failing id, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
