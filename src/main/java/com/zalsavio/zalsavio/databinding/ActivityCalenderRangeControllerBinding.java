/*
 * Binds the activity_calender_range_controller layout, whose LinearLayout root holds a date-range
 * calendar and a done button. inflate builds the tree and hands it to bind, which finds both views
 * in order and throws naming the first that is absent, so a returned binding has no null fields.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.zalsavio.zalsavio.R;

public final class ActivityCalenderRangeControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DateRangeCalendarView from the com.archit.calendardaterangepicker library; a view of
   * another class under this ID fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final DateRangeCalendarView calendar;

  @NonNull
  public final Button doneBtn;

  private ActivityCalenderRangeControllerBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeCalendarView calendar, @NonNull Button doneBtn) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalenderRangeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalenderRangeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's own root, which bind casts to
    // LinearLayout; attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_calender_range_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalenderRangeControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.calendar;
      DateRangeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.done_Btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout is made only after both lookups pass, so a wrong root type is
      // reported after the absent-view checks, not before.
      return new ActivityCalenderRangeControllerBinding((LinearLayout) rootView, calendar, doneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
