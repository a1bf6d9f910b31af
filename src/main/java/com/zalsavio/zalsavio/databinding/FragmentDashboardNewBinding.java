/*
 * Binds the views of the fragment_dashboard_new layout to typed, final fields so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required id in a fixed order and calls the private constructor only when all
 * of them are found, so a returned object never holds a null field. If any lookup fails, bind
 * throws an exception naming the first absent id, and no object is created.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class FragmentDashboardNewBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts the view it is
   * given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * at the same time.
   */
  @NonNull
  public final Group content;

  /**
   * The card fields share their suffixes with the TextView fields below, such as cvFetched with
   * tvFetched and tvFetchedShipments. This pairing exists only in the names, because the binding
   * itself links none of these views.
   */
  @NonNull
  public final CardView cvDeliveredSuccessfully;

  @NonNull
  public final CardView cvDeliveryInProgress;

  @NonNull
  public final CardView cvFetched;

  @NonNull
  public final CardView cvInProcessing;

  @NonNull
  public final CardView cvInWaiting;

  @NonNull
  public final CardView cvInWarehouse;

  @NonNull
  public final CardView cvNotFetched;

  @NonNull
  public final CardView cvRescheduled;

  @NonNull
  public final CardView cvReturned;

  /**
   * cvReturned2 has its own id and its own TextViews, separate from cvReturned.
   */
  @NonNull
  public final CardView cvReturned2;

  /**
   * Typed only as View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
   * or its lookup in bind fails.
   */
  @NonNull
  public final ConstraintLayout llInWait;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found among the children of the root rather than being the root, which is held separately as a
   * ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDeliveredSuccessfully;

  @NonNull
  public final TextView tvDeliveredSuccessfullyShipments;

  @NonNull
  public final TextView tvDeliveryInProgress;

  @NonNull
  public final TextView tvDeliveryInProgressShipments;

  @NonNull
  public final TextView tvFetched;

  @NonNull
  public final TextView tvFetchedShipments;

  @NonNull
  public final TextView tvInProcessing;

  @NonNull
  public final TextView tvInProcessingShipments;

  @NonNull
  public final TextView tvInWaiting;

  @NonNull
  public final TextView tvInWaitingShipments;

  @NonNull
  public final TextView tvInWarehouse;

  @NonNull
  public final TextView tvInWarehouseShipments;

  @NonNull
  public final TextView tvNotFetched;

  @NonNull
  public final TextView tvNotFetchedShipments;

  @NonNull
  public final TextView tvRescheduled;

  @NonNull
  public final TextView tvRescheduledShipments;

  @NonNull
  public final TextView tvReturned;

  @NonNull
  public final TextView tvReturned2;

  @NonNull
  public final TextView tvReturned2Shipments;

  @NonNull
  public final TextView tvReturnedShipments;

  @NonNull
  public final TextView tvShipmentsCount;

  /**
   * The constructor is private, so bind is the only way to get an instance. Its parameters come in
   * the same order as the fields.
   */
  private FragmentDashboardNewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group content, @NonNull CardView cvDeliveredSuccessfully,
      @NonNull CardView cvDeliveryInProgress, @NonNull CardView cvFetched,
      @NonNull CardView cvInProcessing, @NonNull CardView cvInWaiting,
      @NonNull CardView cvInWarehouse, @NonNull CardView cvNotFetched,
      @NonNull CardView cvRescheduled, @NonNull CardView cvReturned, @NonNull CardView cvReturned2,
      @NonNull View divider, @NonNull ImageView ivCalendar, @NonNull ImageView ivClear,
      @NonNull ConstraintLayout llInWait, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvClear,
      @NonNull TextView tvDateRange,
      @NonNull TextView tvDeliveredSuccessfully,
      @NonNull TextView tvDeliveredSuccessfullyShipments,
      @NonNull TextView tvDeliveryInProgress, @NonNull TextView tvDeliveryInProgressShipments,
      @NonNull TextView tvFetched, @NonNull TextView tvFetchedShipments,
      @NonNull TextView tvInProcessing, @NonNull TextView tvInProcessingShipments,
      @NonNull TextView tvInWaiting, @NonNull TextView tvInWaitingShipments,
      @NonNull TextView tvInWarehouse, @NonNull TextView tvInWarehouseShipments,
      @NonNull TextView tvNotFetched, @NonNull TextView tvNotFetchedShipments,
      @NonNull TextView tvRescheduled, @NonNull TextView tvRescheduledShipments,
      @NonNull TextView tvReturned, @NonNull TextView tvReturned2,
      @NonNull TextView tvReturned2Shipments, @NonNull TextView tvReturnedShipments,
      @NonNull TextView tvShipmentsCount) {
    // These are plain stores with no checks. The non-null guarantee comes from bind, which tests
    // each view before calling.
    this.rootView = rootView;
    this.barrier = barrier;
    this.content = content;
    this.cvDeliveredSuccessfully = cvDeliveredSuccessfully;
    this.cvDeliveryInProgress = cvDeliveryInProgress;
    this.cvFetched = cvFetched;
    this.cvInProcessing = cvInProcessing;
    this.cvInWaiting = cvInWaiting;
    this.cvInWarehouse = cvInWarehouse;
    this.cvNotFetched = cvNotFetched;
    this.cvRescheduled = cvRescheduled;
    this.cvReturned = cvReturned;
    this.cvReturned2 = cvReturned2;
    this.divider = divider;
    this.ivCalendar = ivCalendar;
    this.ivClear = ivClear;
    this.llInWait = llInWait;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.tvClear = tvClear;
    this.tvDateRange = tvDateRange;
    this.tvDeliveredSuccessfully = tvDeliveredSuccessfully;
    this.tvDeliveredSuccessfullyShipments = tvDeliveredSuccessfullyShipments;
    this.tvDeliveryInProgress = tvDeliveryInProgress;
    this.tvDeliveryInProgressShipments = tvDeliveryInProgressShipments;
    this.tvFetched = tvFetched;
    this.tvFetchedShipments = tvFetchedShipments;
    this.tvInProcessing = tvInProcessing;
    this.tvInProcessingShipments = tvInProcessingShipments;
    this.tvInWaiting = tvInWaiting;
    this.tvInWaitingShipments = tvInWaitingShipments;
    this.tvInWarehouse = tvInWarehouse;
    this.tvInWarehouseShipments = tvInWarehouseShipments;
    this.tvNotFetched = tvNotFetched;
    this.tvNotFetchedShipments = tvNotFetchedShipments;
    this.tvRescheduled = tvRescheduled;
    this.tvRescheduledShipments = tvRescheduledShipments;
    this.tvReturned = tvReturned;
    this.tvReturned2 = tvReturned2;
    this.tvReturned2Shipments = tvReturned2Shipments;
    this.tvReturnedShipments = tvReturnedShipments;
    this.tvShipmentsCount = tvShipmentsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not built
    // for any container.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout parameters suit it, and attach is
   * always false there. When attaching is requested it is done by addView below, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks the children of rootView for each required id and returns the binding. Otherwise it
   * throws NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static FragmentDashboardNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so when a break leaves this block, id still holds the
    // id that failed. For example, if barrier is found but content is not, id equals R.id.content
    // at the throw below.
    missingId: {
      id = R.id.barrier;
      // Assigning the result to the declared type casts it, so an id attached to a different
      // widget class fails here with ClassCastException rather than reporting a missing view.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The card lookups follow the same pattern. The order of these steps decides which id is
      // reported when several are absent.
      id = R.id.cv_delivered_successfully;
      CardView cvDeliveredSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveredSuccessfully == null) {
        break missingId;
      }

      id = R.id.cv_delivery_in_progress;
      CardView cvDeliveryInProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryInProgress == null) {
        break missingId;
      }

      id = R.id.cv_fetched;
      CardView cvFetched = ViewBindings.findChildViewById(rootView, id);
      if (cvFetched == null) {
        break missingId;
      }

      id = R.id.cv_in_processing;
      CardView cvInProcessing = ViewBindings.findChildViewById(rootView, id);
      if (cvInProcessing == null) {
        break missingId;
      }

      id = R.id.cv_in_waiting;
      CardView cvInWaiting = ViewBindings.findChildViewById(rootView, id);
      if (cvInWaiting == null) {
        break missingId;
      }

      id = R.id.cv_in_warehouse;
      CardView cvInWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (cvInWarehouse == null) {
        break missingId;
      }

      id = R.id.cv_not_fetched;
      CardView cvNotFetched = ViewBindings.findChildViewById(rootView, id);
      if (cvNotFetched == null) {
        break missingId;
      }

      id = R.id.cv_rescheduled;
      CardView cvRescheduled = ViewBindings.findChildViewById(rootView, id);
      if (cvRescheduled == null) {
        break missingId;
      }

      id = R.id.cv_returned;
      CardView cvReturned = ViewBindings.findChildViewById(rootView, id);
      if (cvReturned == null) {
        break missingId;
      }

      id = R.id.cv_returned2;
      CardView cvReturned2 = ViewBindings.findChildViewById(rootView, id);
      if (cvReturned2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_in_wait;
      ConstraintLayout llInWait = ViewBindings.findChildViewById(rootView, id);
      if (llInWait == null) {
        break missingId;
      }

      // progress_bar and the swipe container are required as well, so a layout lacking either
      // throws rather than yielding a binding with null fields.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // Each status has a plain TextView and a matching Shipments TextView, and the two are looked
      // up one after the other.
      id = R.id.tv_delivered_successfully;
      TextView tvDeliveredSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredSuccessfully == null) {
        break missingId;
      }

      id = R.id.tv_delivered_successfully_shipments;
      TextView tvDeliveredSuccessfullyShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredSuccessfullyShipments == null) {
        break missingId;
      }

      id = R.id.tv_delivery_in_progress;
      TextView tvDeliveryInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInProgress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_in_progress_shipments;
      TextView tvDeliveryInProgressShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInProgressShipments == null) {
        break missingId;
      }

      id = R.id.tv_fetched;
      TextView tvFetched = ViewBindings.findChildViewById(rootView, id);
      if (tvFetched == null) {
        break missingId;
      }

      id = R.id.tv_fetched_shipments;
      TextView tvFetchedShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchedShipments == null) {
        break missingId;
      }

      id = R.id.tv_in_processing;
      TextView tvInProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvInProcessing == null) {
        break missingId;
      }

      id = R.id.tv_in_processing_shipments;
      TextView tvInProcessingShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvInProcessingShipments == null) {
        break missingId;
      }

      id = R.id.tv_in_waiting;
      TextView tvInWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvInWaiting == null) {
        break missingId;
      }

      id = R.id.tv_in_waiting_shipments;
      TextView tvInWaitingShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvInWaitingShipments == null) {
        break missingId;
      }

      id = R.id.tv_in_warehouse;
      TextView tvInWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvInWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_in_warehouse_shipments;
      TextView tvInWarehouseShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvInWarehouseShipments == null) {
        break missingId;
      }

      id = R.id.tv_not_fetched;
      TextView tvNotFetched = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFetched == null) {
        break missingId;
      }

      id = R.id.tv_not_fetched_shipments;
      TextView tvNotFetchedShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFetchedShipments == null) {
        break missingId;
      }

      id = R.id.tv_rescheduled;
      TextView tvRescheduled = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduled == null) {
        break missingId;
      }

      id = R.id.tv_rescheduled_shipments;
      TextView tvRescheduledShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduledShipments == null) {
        break missingId;
      }

      id = R.id.tv_returned;
      TextView tvReturned = ViewBindings.findChildViewById(rootView, id);
      if (tvReturned == null) {
        break missingId;
      }

      // tv_returned2 and tv_returned2_shipments are checked before tv_returned_shipments, so with
      // several of these missing the reported id follows this sequence.
      id = R.id.tv_returned2;
      TextView tvReturned2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturned2 == null) {
        break missingId;
      }

      id = R.id.tv_returned2_shipments;
      TextView tvReturned2Shipments = ViewBindings.findChildViewById(rootView, id);
      if (tvReturned2Shipments == null) {
        break missingId;
      }

      id = R.id.tv_returned_shipments;
      TextView tvReturnedShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnedShipments == null) {
        break missingId;
      }

      // This is the last lookup. If only this id is missing, all the earlier views were found, but
      // none is kept, because the locals are dropped at the throw.
      id = R.id.tv_shipments_count;
      TextView tvShipmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentsCount == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes a ConstraintLayout root;
      // any other root throws ClassCastException here, after all the children were found.
      return new FragmentDashboardNewBinding((ConstraintLayout) rootView, barrier, content,
          cvDeliveredSuccessfully, cvDeliveryInProgress, cvFetched, cvInProcessing, cvInWaiting,
          cvInWarehouse, cvNotFetched, cvRescheduled, cvReturned, cvReturned2, divider, ivCalendar,
          ivClear, llInWait, progressBar, swipeContainer, tvClear, tvDateRange,
          tvDeliveredSuccessfully,
          tvDeliveredSuccessfullyShipments, tvDeliveryInProgress, tvDeliveryInProgressShipments,
          tvFetched, tvFetchedShipments, tvInProcessing, tvInProcessingShipments, tvInWaiting,
          tvInWaitingShipments, tvInWarehouse, tvInWarehouseShipments, tvNotFetched,
          tvNotFetchedShipments, tvRescheduled, tvRescheduledShipments, tvReturned, tvReturned2,
          tvReturned2Shipments, tvReturnedShipments, tvShipmentsCount);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message is readable. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
