/*
 * Finds the title TextView of a NotificationInnerInfoActivity and stores it in the activity's
 * titleTv field; unbind clears the field and may run only once.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.notification_screens;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class NotificationInnerInfoActivity_ViewBinding implements Unbinder {
  private NotificationInnerInfoActivity target;

  public NotificationInnerInfoActivity_ViewBinding(NotificationInnerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationInnerInfoActivity_ViewBinding(NotificationInnerInfoActivity target,
      View source) {
    this.target = target;

    // Throws if title_Tv is missing from the layout or is not a TextView, so a layout change
    // cannot leave titleTv silently null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationInnerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
