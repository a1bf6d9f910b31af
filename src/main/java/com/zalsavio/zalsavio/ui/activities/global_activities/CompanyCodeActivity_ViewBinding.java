/*
 * Binds CompanyCodeActivity's layout. The code field and enter button are looked up by id and
 * stored in the activity, and button clicks reach onViewClicked through a debouncing listener.
 * unbind clears both fields, detaches the listener, and throws if called twice.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class CompanyCodeActivity_ViewBinding implements Unbinder {
  private CompanyCodeActivity target;

  private View view2131362116;

  public CompanyCodeActivity_ViewBinding(CompanyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCodeActivity_ViewBinding(final CompanyCodeActivity target, View source) {
    this.target = target;

    View view;
    // The EditText gets no listener; only the button submits the code.
    target.companyCodeEt = Utils.findRequiredViewAsType(source, R.id.companyCode_Et, "field 'companyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_Btn, "field 'enterBtn' and method 'onViewClicked'");
    target.enterBtn = Utils.castView(view, R.id.enter_Btn, "field 'enterBtn'", Button.class);
    view2131362116 = view;
    // Debouncing drops rapid repeat taps, so one press does not count two failed attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.companyCodeEt = null;
    target.enterBtn = null;

    view2131362116.setOnClickListener(null);
    view2131362116 = null;
  }
}
