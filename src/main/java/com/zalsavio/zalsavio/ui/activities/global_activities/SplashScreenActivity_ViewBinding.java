/*
 * Links SplashScreenActivity's two view fields to views found under a root view and sends taps on
 * the retry text to refresh_here_Tv_Clicked; unbind undoes both.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0a0258;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.refresh_here_Tv, "field 'refreshHereTv' and method 'refresh_here_Tv_Clicked'");
    target.refreshHereTv = Utils.castView(view, R.id.refresh_here_Tv, "field 'refreshHereTv'", TextView.class);
    view7f0a0258 = view;
    // DebouncingOnClickListener ignores taps that come too soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh_here_Tv_Clicked();
      }
    });
    target.internetValidationLl = Utils.findRequiredViewAsType(source, R.id.internetValidation_Ll, "field 'internetValidationLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshHereTv = null;
    target.internetValidationLl = null;

    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
  }
}
