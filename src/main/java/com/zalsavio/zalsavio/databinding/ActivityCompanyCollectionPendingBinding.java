/*
 * Gives typed references to the views of the pending-collection screen, which sits in a ScrollView
 * root. The screen has an icon, a title, and four numbered sets of views (4 to 7), each made of a
 * FrameLayout, a ProgressBar, a title TextView and a value TextView. inflate builds the tree from
 * the layout and hands its root to bind. bind resolves the eighteen child views by id in a fixed
 * order and either passes all of them to the private constructor or throws an exception naming the
 * first absent id. Every field is final, so a binding refers to one inflated tree for its whole
 * life.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityCompanyCollectionPendingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Views that share a digit (4 to 7) are looked up independently of each other. bind does not
   * check how they are nested in the layout, only that each id exists under the root.
   */
  @NonNull
  public final FrameLayout frame4FL;

  @NonNull
  public final FrameLayout frame5FL;

  @NonNull
  public final FrameLayout frame6FL;

  @NonNull
  public final FrameLayout frame7FL;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ProgressBar progressBar4Iv;

  @NonNull
  public final ProgressBar progressBar5Iv;

  @NonNull
  public final ProgressBar progressBar6Iv;

  @NonNull
  public final ProgressBar progressBar7Iv;

  @NonNull
  public final TextView title4Tv;

  @NonNull
  public final TextView title5Tv;

  @NonNull
  public final TextView title6Tv;

  @NonNull
  public final TextView title7Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView value4Tv;

  @NonNull
  public final TextView value5Tv;

  @NonNull
  public final TextView value6Tv;

  @NonNull
  public final TextView value7Tv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityCompanyCollectionPendingBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frame4FL, @NonNull FrameLayout frame5FL, @NonNull FrameLayout frame6FL,
      @NonNull FrameLayout frame7FL, @NonNull ImageView iconIv,
      @NonNull ProgressBar progressBar4Iv, @NonNull ProgressBar progressBar5Iv,
      @NonNull ProgressBar progressBar6Iv, @NonNull ProgressBar progressBar7Iv,
      @NonNull TextView title4Tv, @NonNull TextView title5Tv, @NonNull TextView title6Tv,
      @NonNull TextView title7Tv, @NonNull TextView titleTv, @NonNull TextView value4Tv,
      @NonNull TextView value5Tv, @NonNull TextView value6Tv, @NonNull TextView value7Tv) {
    this.rootView = rootView;
    this.frame4FL = frame4FL;
    this.frame5FL = frame5FL;
    this.frame6FL = frame6FL;
    this.frame7FL = frame7FL;
    this.iconIv = iconIv;
    this.progressBar4Iv = progressBar4Iv;
    this.progressBar5Iv = progressBar5Iv;
    this.progressBar6Iv = progressBar6Iv;
    this.progressBar7Iv = progressBar7Iv;
    this.title4Tv = title4Tv;
    this.title5Tv = title5Tv;
    this.title6Tv = title6Tv;
    this.title7Tv = title7Tv;
    this.titleTv = titleTv;
    this.value4Tv = value4Tv;
    this.value5Tv = value5Tv;
    this.value6Tv = value6Tv;
    this.value7Tv = value7Tv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCollectionPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    // The caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCollectionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. Attaching is left to the
    // explicit addView below, so there is only one place where it can happen.
    View root = inflater.inflate(R.layout.activity_company_collection_pending, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // the two arguments must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a null result carries that id out of the block
   * through the break. The order of lookups decides which name is reported. For example, if both
   * title4_Tv and value7_Tv are absent, the search stops at title4_Tv and value7_Tv is never
   * looked up.
   */
  @NonNull
  public static ActivityCompanyCollectionPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame4_FL;
      FrameLayout frame4FL = ViewBindings.findChildViewById(rootView, id);
      if (frame4FL == null) {
        break missingId;
      }

      id = R.id.frame5_FL;
      FrameLayout frame5FL = ViewBindings.findChildViewById(rootView, id);
      if (frame5FL == null) {
        break missingId;
      }

      id = R.id.frame6_FL;
      FrameLayout frame6FL = ViewBindings.findChildViewById(rootView, id);
      if (frame6FL == null) {
        break missingId;
      }

      id = R.id.frame7_FL;
      FrameLayout frame7FL = ViewBindings.findChildViewById(rootView, id);
      if (frame7FL == null) {
        break missingId;
      }

      id = R.id.icon_Iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.progress_bar4_Iv;
      ProgressBar progressBar4Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4Iv == null) {
        break missingId;
      }

      id = R.id.progress_bar5_Iv;
      ProgressBar progressBar5Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5Iv == null) {
        break missingId;
      }

      id = R.id.progress_bar6_Iv;
      ProgressBar progressBar6Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar6Iv == null) {
        break missingId;
      }

      id = R.id.progress_bar7_Iv;
      ProgressBar progressBar7Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar7Iv == null) {
        break missingId;
      }

      id = R.id.title4_Tv;
      TextView title4Tv = ViewBindings.findChildViewById(rootView, id);
      if (title4Tv == null) {
        break missingId;
      }

      id = R.id.title5_Tv;
      TextView title5Tv = ViewBindings.findChildViewById(rootView, id);
      if (title5Tv == null) {
        break missingId;
      }

      id = R.id.title6_Tv;
      TextView title6Tv = ViewBindings.findChildViewById(rootView, id);
      if (title6Tv == null) {
        break missingId;
      }

      id = R.id.title7_Tv;
      TextView title7Tv = ViewBindings.findChildViewById(rootView, id);
      if (title7Tv == null) {
        break missingId;
      }

      // title_Tv is looked up after the numbered titles. A missing title_Tv is therefore reported
      // only if title4_Tv through title7_Tv were all found.
      id = R.id.title_Tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value4_Tv;
      TextView value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (value4Tv == null) {
        break missingId;
      }

      id = R.id.value5_Tv;
      TextView value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (value5Tv == null) {
        break missingId;
      }

      id = R.id.value6_Tv;
      TextView value6Tv = ViewBindings.findChildViewById(rootView, id);
      if (value6Tv == null) {
        break missingId;
      }

      // This is the last lookup; the constructor call below runs only after all eighteen views
      // have been found.
      id = R.id.value7_Tv;
      TextView value7Tv = ViewBindings.findChildViewById(rootView, id);
      if (value7Tv == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ScrollView. Calling bind on another
      // view type that still contains all eighteen ids fails here with ClassCastException.
      return new ActivityCompanyCollectionPendingBinding((ScrollView) rootView, frame4FL, frame5FL,
          frame6FL, frame7FL, iconIv, progressBar4Iv, progressBar5Iv, progressBar6Iv,
          progressBar7Iv, title4Tv, title5Tv, title6Tv, title7Tv, titleTv, value4Tv, value5Tv,
          value6Tv, value7Tv);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name
    // belongs to the first missing view. An id that is absent from the resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
