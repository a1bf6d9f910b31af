/*
 * Connects three views of the registration screen to fields of a RegisterSecondActivity and sends
 * their clicks to its handler methods, then undoes all of it in unbind. The constructor looks up
 * each view by id, casts it into the activity's field and attaches a debouncing click listener. It
 * also keeps each view here, so that unbind can later remove that listener. unbind may be called
 * only once per binding.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  private RegisterSecondActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; idTypeEtView and
   * nationalityEtView exist for the same reason.
   */
  private View registerBtnView;

  private View idTypeEtView;

  private View nationalityEtView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    // The debouncing listener ignores taps that arrive before its posted re-enable has run, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.idType_Et, "field 'idTypeEt' and method 'onIdTypeEtClicked'");
    target.idTypeEt = Utils.castView(view, R.id.idType_Et, "field 'idTypeEt'", EditText.class);
    idTypeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdTypeEtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nationality_Et, "field 'nationalityEt' and method 'onNationalityEtClicked'");
    target.nationalityEt = Utils.castView(view, R.id.nationality_Et, "field 'nationalityEt'", EditText.class);
    nationalityEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNationalityEtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.idTypeEt = null;
    target.nationalityEt = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    idTypeEtView.setOnClickListener(null);
    idTypeEtView = null;
    nationalityEtView.setOnClickListener(null);
    nationalityEtView = null;
  }
}
