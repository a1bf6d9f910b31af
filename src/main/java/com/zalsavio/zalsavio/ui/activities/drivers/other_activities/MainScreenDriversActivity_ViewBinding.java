/*
 * Connects MainScreenDriversActivity to its views: the constructor looks up each bound view by id
 * in a root view, stores it in the activity's field, and sets click listeners that call the tab
 * and menu handlers; unbind reverses this. The three stored view references exist so unbind can
 * remove those listeners later.
 */
package com.zalsavio.zalsavio.ui.activities.drivers.other_activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class MainScreenDriversActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MainScreenDriversActivity target;

  private View viewNotificationLL;

  private View viewHomeLL;

  private View viewMenuLL;

  /**
   * With no root given, the window's decor view is searched, which covers the whole content
   * hierarchy.
   */
  public MainScreenDriversActivity_ViewBinding(MainScreenDriversActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainScreenDriversActivity_ViewBinding(final MainScreenDriversActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when the id is missing or the view has the wrong type, and the
    // description string names the field or method in that error.
    target.notificationIv = Utils.findRequiredViewAsType(source, R.id.notification_Iv, "field 'notificationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notification_LL, "field 'notificationLL' and method 'onNotification_LLViewClicked'");
    target.notificationLL = Utils.castView(view, R.id.notification_LL, "field 'notificationLL'", FrameLayout.class);
    viewNotificationLL = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotification_LLViewClicked();
      }
    });
    target.newNotificationIv = Utils.findRequiredViewAsType(source, R.id.newNotification_Iv, "field 'newNotificationIv'", ImageView.class);
    target.notificationUnderLineV = Utils.findRequiredView(source, R.id.notificationUnderLine_V, "field 'notificationUnderLineV'");
    target.homeIv = Utils.findRequiredViewAsType(source, R.id.home_Iv, "field 'homeIv'", ImageView.class);
    target.homeUnderLineV = Utils.findRequiredView(source, R.id.homeUnderLine_V, "field 'homeUnderLineV'");
    view = Utils.findRequiredView(source, R.id.home_LL, "field 'homeLL' and method 'onHome_LLViewClicked'");
    target.homeLL = Utils.castView(view, R.id.home_LL, "field 'homeLL'", FrameLayout.class);
    viewHomeLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome_LLViewClicked();
      }
    });
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menu_Iv, "field 'menuIv'", ImageView.class);
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainAppTitleTv = Utils.findRequiredViewAsType(source, R.id.mainAppTitle_Tv, "field 'mainAppTitleTv'", TextView.class);
    // menu_LL has only a click method and no field in the activity, so the view is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.menu_LL, "method 'onMenuLLClicked'");
    viewMenuLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuLLClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainScreenDriversActivity target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIv = null;
    target.notificationLL = null;
    target.newNotificationIv = null;
    target.notificationUnderLineV = null;
    target.homeIv = null;
    target.homeUnderLineV = null;
    target.homeLL = null;
    target.menuIv = null;
    target.leftDrawer = null;
    target.drawerLayout = null;
    target.mainAppTitleTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    viewNotificationLL.setOnClickListener(null);
    viewNotificationLL = null;
    viewHomeLL.setOnClickListener(null);
    viewHomeLL = null;
    viewMenuLL.setOnClickListener(null);
    viewMenuLL = null;
  }
}
