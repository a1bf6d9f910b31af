/*
 * Gives typed access to every view a company dashboard screen needs from the layout
 * fragment_company_dashboard, so callers can skip repeated findViewById calls. An instance comes
 * from one of two paths: the inflate overloads build the layout and then call bind, or bind is
 * called directly on a view tree that is already inflated. bind looks up each required child by ID
 * in a fixed order and hands them all to the private constructor. The first ID it cannot find
 * stops the bind and raises a NullPointerException that names that ID. All fields are final, so a
 * binding always points at the views it was built with.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

/**
 * The only way to get an instance is through bind, directly or by way of inflate, because the
 * constructor is private.
 */
public final class FragmentCompanyDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group content;

  @NonNull
  public final TextView dateFromTv;

  @NonNull
  public final LinearLayout dateLL;

  @NonNull
  public final TextView dateToTv;

  /**
   * The fields numbered 4 to 9 come in matching sets: a frame, a progress bar, a title and a
   * value. Adding another numbered set means adding it to the fields, the constructor parameters,
   * the constructor body and bind.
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
  public final FrameLayout frame8FL;

  @NonNull
  public final FrameLayout frame9FL;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Bound from R.id.progress_bar. It is separate from the numbered progressBarNIv fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar4Iv;

  @NonNull
  public final ProgressBar progressBar5Iv;

  @NonNull
  public final ProgressBar progressBar6Iv;

  @NonNull
  public final ProgressBar progressBar7Iv;

  @NonNull
  public final ProgressBar progressBar8Iv;

  @NonNull
  public final ProgressBar progressBar9Iv;

  /**
   * The SwipeRefreshLayout found under R.id.swipeContainer.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button thisMonthBtn;

  @NonNull
  public final Button thisWeekBtn;

  @NonNull
  public final TextView title4Tv;

  @NonNull
  public final TextView title5Tv;

  @NonNull
  public final TextView title6Tv;

  @NonNull
  public final TextView title7Tv;

  @NonNull
  public final TextView title8Tv;

  @NonNull
  public final TextView title9Tv;

  @NonNull
  public final TextView value4Tv;

  @NonNull
  public final TextView value5Tv;

  @NonNull
  public final TextView value6Tv;

  @NonNull
  public final TextView value7Tv;

  @NonNull
  public final TextView value8Tv;

  @NonNull
  public final TextView value9Tv;

  /**
   * Stores each argument as it is given. Many parameters share a type, such as the TextViews and
   * ProgressBars, so swapping two arguments in bind would still compile but would wire the wrong
   * views to these fields.
   */
  private FragmentCompanyDashboardBinding(@NonNull LinearLayout rootView, @NonNull Group content,
      @NonNull TextView dateFromTv, @NonNull LinearLayout dateLL, @NonNull TextView dateToTv,
      @NonNull FrameLayout frame4FL, @NonNull FrameLayout frame5FL, @NonNull FrameLayout frame6FL,
      @NonNull FrameLayout frame7FL, @NonNull FrameLayout frame8FL, @NonNull FrameLayout frame9FL,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar4Iv, @NonNull ProgressBar progressBar5Iv,
      @NonNull ProgressBar progressBar6Iv, @NonNull ProgressBar progressBar7Iv,
      @NonNull ProgressBar progressBar8Iv, @NonNull ProgressBar progressBar9Iv,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Button thisMonthBtn,
      @NonNull Button thisWeekBtn, @NonNull TextView title4Tv, @NonNull TextView title5Tv,
      @NonNull TextView title6Tv, @NonNull TextView title7Tv, @NonNull TextView title8Tv,
      @NonNull TextView title9Tv, @NonNull TextView value4Tv, @NonNull TextView value5Tv,
      @NonNull TextView value6Tv, @NonNull TextView value7Tv, @NonNull TextView value8Tv,
      @NonNull TextView value9Tv) {
    this.rootView = rootView;
    this.content = content;
    this.dateFromTv = dateFromTv;
    this.dateLL = dateLL;
    this.dateToTv = dateToTv;
    this.frame4FL = frame4FL;
    this.frame5FL = frame5FL;
    this.frame6FL = frame6FL;
    this.frame7FL = frame7FL;
    this.frame8FL = frame8FL;
    this.frame9FL = frame9FL;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.progressBar = progressBar;
    this.progressBar4Iv = progressBar4Iv;
    this.progressBar5Iv = progressBar5Iv;
    this.progressBar6Iv = progressBar6Iv;
    this.progressBar7Iv = progressBar7Iv;
    this.progressBar8Iv = progressBar8Iv;
    this.progressBar9Iv = progressBar9Iv;
    this.swipeContainer = swipeContainer;
    this.thisMonthBtn = thisMonthBtn;
    this.thisWeekBtn = thisWeekBtn;
    this.title4Tv = title4Tv;
    this.title5Tv = title5Tv;
    this.title6Tv = title6Tv;
    this.title7Tv = title7Tv;
    this.title8Tv = title8Tv;
    this.title9Tv = title9Tv;
    this.value4Tv = value4Tv;
    this.value5Tv = value5Tv;
    this.value6Tv = value6Tv;
    this.value7Tv = value7Tv;
    this.value8Tv = value8Tv;
    this.value9Tv = value9Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new layout root and not the parent. The
    // parent is still used to build layout params, and attaching happens in the next step so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_company_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried. When a lookup returns null, the break skips the
    // constructor, and the code after this block reports exactly that ID. For example, if date_LL
    // is absent, id is R.id.date_LL when the block exits.
    missingId: {
      id = R.id.content;
      // The lookups run in the order written, and the first missing view ends the block. Any later
      // views that are also missing go unreported until this one exists.
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateFrom_Tv;
      // The lookup result is assigned to a declared type. If a view with this ID has a different
      // class, the assignment fails with a ClassCastException rather than returning null.
      TextView dateFromTv = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTv == null) {
        break missingId;
      }

      id = R.id.date_LL;
      LinearLayout dateLL = ViewBindings.findChildViewById(rootView, id);
      if (dateLL == null) {
        break missingId;
      }

      id = R.id.dateTo_Tv;
      TextView dateToTv = ViewBindings.findChildViewById(rootView, id);
      if (dateToTv == null) {
        break missingId;
      }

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

      id = R.id.frame8_FL;
      FrameLayout frame8FL = ViewBindings.findChildViewById(rootView, id);
      if (frame8FL == null) {
        break missingId;
      }

      id = R.id.frame9_FL;
      FrameLayout frame9FL = ViewBindings.findChildViewById(rootView, id);
      if (frame9FL == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.progress_bar8_Iv;
      ProgressBar progressBar8Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar8Iv == null) {
        break missingId;
      }

      id = R.id.progress_bar9_Iv;
      ProgressBar progressBar9Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar9Iv == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.thisMonth_Btn;
      Button thisMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthBtn == null) {
        break missingId;
      }

      id = R.id.thisWeek_Btn;
      Button thisWeekBtn = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekBtn == null) {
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

      id = R.id.title8_Tv;
      TextView title8Tv = ViewBindings.findChildViewById(rootView, id);
      if (title8Tv == null) {
        break missingId;
      }

      id = R.id.title9_Tv;
      TextView title9Tv = ViewBindings.findChildViewById(rootView, id);
      if (title9Tv == null) {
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

      id = R.id.value7_Tv;
      TextView value7Tv = ViewBindings.findChildViewById(rootView, id);
      if (value7Tv == null) {
        break missingId;
      }

      id = R.id.value8_Tv;
      TextView value8Tv = ViewBindings.findChildViewById(rootView, id);
      if (value8Tv == null) {
        break missingId;
      }

      id = R.id.value9_Tv;
      TextView value9Tv = ViewBindings.findChildViewById(rootView, id);
      if (value9Tv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order exactly.
      return new FragmentCompanyDashboardBinding((LinearLayout) rootView, content, dateFromTv,
          dateLL, dateToTv, frame4FL, frame5FL, frame6FL, frame7FL, frame8FL, frame9FL, ll2, ll3,
          progressBar, progressBar4Iv, progressBar5Iv, progressBar6Iv, progressBar7Iv,
          progressBar8Iv, progressBar9Iv, swipeContainer, thisMonthBtn, thisWeekBtn, title4Tv,
          title5Tv, title6Tv, title7Tv, title8Tv, title9Tv, value4Tv, value5Tv, value6Tv, value7Tv,
          value8Tv, value9Tv);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the error message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException. Callers that catch it can read the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
