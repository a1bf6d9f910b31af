/*
 * Gives typed references to the views of the company invoices screen, which has a LinearLayout
 * root. The views include a SwipeRefreshLayout and a NestedScrollView, week and month buttons, a
 * date row with from and to fields, two numbered sets of frame, progress bar, title and value, a
 * ConstraintLayout Group, an all-invoices label with a companion view, and a CustomRecyclerView
 * list. inflate builds the tree from the layout and passes its root to bind. bind looks up the
 * twenty-two child views by id and either constructs the binding or throws an exception naming the
 * first absent id. Every field is final and is set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.util.CustomRecyclerView;

public final class ActivityCompanyInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allInvoicesTV;

  /**
   * The field is declared as a plain View, so any view class with this id passes bind, and only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View allInvoicesVI;

  @NonNull
  public final TextView dateFromTv;

  @NonNull
  public final LinearLayout dateLL;

  @NonNull
  public final TextView dateToTv;

  @NonNull
  public final FrameLayout frame1FL;

  @NonNull
  public final FrameLayout frame2FL;

  /**
   * A ConstraintLayout Group is itself a View, which lets the same lookup find it. Changing its
   * visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupFinancialCards;

  @NonNull
  public final CustomRecyclerView listRV;

  /**
   * llDate and dateLL are separate lookups of two different ids (ll_date and date_LL), and bind
   * fails if either one is absent.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final ProgressBar progressBar1Iv;

  @NonNull
  public final ProgressBar progressBar2Iv;

  /**
   * scroll and swipeContainer are found by id under the root, so they are descendants of the
   * LinearLayout and not the root itself.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button thisMonthBtn;

  @NonNull
  public final Button thisWeekBtn;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final View viewUnderlined;

  /**
   * The constructor is private; its only caller is bind, which reaches it only after every lookup
   * has returned a non-null view.
   */
  private ActivityCompanyInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allInvoicesTV, @NonNull View allInvoicesVI, @NonNull TextView dateFromTv,
      @NonNull LinearLayout dateLL, @NonNull TextView dateToTv, @NonNull FrameLayout frame1FL,
      @NonNull FrameLayout frame2FL, @NonNull Group groupFinancialCards,
      @NonNull CustomRecyclerView listRV, @NonNull LinearLayout llDate,
      @NonNull ProgressBar progressBar1Iv, @NonNull ProgressBar progressBar2Iv,
      @NonNull NestedScrollView scroll, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Button thisMonthBtn, @NonNull Button thisWeekBtn, @NonNull TextView title1Tv,
      @NonNull TextView title2Tv, @NonNull TextView titleTv, @NonNull TextView value1Tv,
      @NonNull TextView value2Tv, @NonNull View viewUnderlined) {
    this.rootView = rootView;
    this.allInvoicesTV = allInvoicesTV;
    this.allInvoicesVI = allInvoicesVI;
    this.dateFromTv = dateFromTv;
    this.dateLL = dateLL;
    this.dateToTv = dateToTv;
    this.frame1FL = frame1FL;
    this.frame2FL = frame2FL;
    this.groupFinancialCards = groupFinancialCards;
    this.listRV = listRV;
    this.llDate = llDate;
    this.progressBar1Iv = progressBar1Iv;
    this.progressBar2Iv = progressBar2Iv;
    this.scroll = scroll;
    this.swipeContainer = swipeContainer;
    this.thisMonthBtn = thisMonthBtn;
    this.thisWeekBtn = thisWeekBtn;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.viewUnderlined = viewUnderlined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false at inflation so that attaching happens in exactly one
    // place, the addView below.
    View root = inflater.inflate(R.layout.activity_company_invoices, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, id is set to the id being looked up, so the first null result breaks out
   * with that id and skips the remaining lookups. For example, if both ll_date and view_underlined
   * are missing, the lookup stops at ll_date and view_underlined is never searched.
   */
  @NonNull
  public static ActivityCompanyInvoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_invoices_TV;
      TextView allInvoicesTV = ViewBindings.findChildViewById(rootView, id);
      if (allInvoicesTV == null) {
        break missingId;
      }

      id = R.id.all_invoices_VI;
      View allInvoicesVI = ViewBindings.findChildViewById(rootView, id);
      if (allInvoicesVI == null) {
        break missingId;
      }

      id = R.id.dateFrom_Tv;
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

      id = R.id.frame1_FL;
      FrameLayout frame1FL = ViewBindings.findChildViewById(rootView, id);
      if (frame1FL == null) {
        break missingId;
      }

      id = R.id.frame2_FL;
      FrameLayout frame2FL = ViewBindings.findChildViewById(rootView, id);
      if (frame2FL == null) {
        break missingId;
      }

      id = R.id.group_financial_cards;
      Group groupFinancialCards = ViewBindings.findChildViewById(rootView, id);
      if (groupFinancialCards == null) {
        break missingId;
      }

      id = R.id.list_RV;
      CustomRecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.progress_bar1_Iv;
      ProgressBar progressBar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1Iv == null) {
        break missingId;
      }

      id = R.id.progress_bar2_Iv;
      ProgressBar progressBar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2Iv == null) {
        break missingId;
      }

      // The NestedScrollView and the SwipeRefreshLayout are checked like the other views, so a
      // layout without either of them makes bind throw before any binding exists.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.title1_Tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2_Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      // title_Tv is searched after title1_Tv and title2_Tv, so it is reported missing only when
      // both numbered titles were found.
      id = R.id.title_Tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value1_Tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2_Tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      // This is the last of the twenty-two lookups; when it succeeds, the block ends by returning
      // instead of falling through to the throw below.
      id = R.id.view_underlined;
      View viewUnderlined = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlined == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout, and any other root type
      // fails here with ClassCastException.
      return new ActivityCompanyInvoicesBinding((LinearLayout) rootView, allInvoicesTV, allInvoicesVI,
          dateFromTv, dateLL, dateToTv, frame1FL, frame2FL, groupFinancialCards, listRV, llDate,
          progressBar1Iv, progressBar2Iv, scroll, swipeContainer, thisMonthBtn, thisWeekBtn, title1Tv,
          title2Tv, titleTv, value1Tv, value2Tv, viewUnderlined);
    }
    // Control reaches this line only through a break. getResourceName gives the full
    // package:type/entry name of the id that failed, and that name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
