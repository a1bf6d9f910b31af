/*
 * Connects ChooseAppLanguageActivity to its layout. The constructor finds the Arabic and English
 * buttons, stores them in the activity's fields, and sends their clicks to onViewClicked through
 * debouncing listeners. The two view fields keep the button references so unbind can detach those
 * listeners later, and unbind can run only once.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class ChooseAppLanguageActivity_ViewBinding implements Unbinder {
  private ChooseAppLanguageActivity target;

  private View view2131361907;

  private View view2131362112;

  public ChooseAppLanguageActivity_ViewBinding(ChooseAppLanguageActivity target) {
    // This form searches the activity's whole decor view for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAppLanguageActivity_ViewBinding(final ChooseAppLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.arabic_Btn, "field 'arabicBtn' and method 'onViewClicked'");
    target.arabicBtn = Utils.castView(view, R.id.arabic_Btn, "field 'arabicBtn'", Button.class);
    view2131361907 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.english_Btn, "field 'englishBtn' and method 'onViewClicked'");
    target.englishBtn = Utils.castView(view, R.id.english_Btn, "field 'englishBtn'", Button.class);
    view2131362112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAppLanguageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arabicBtn = null;
    target.englishBtn = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer hold a
    // callback that points back to the activity.
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
    view2131362112.setOnClickListener(null);
    view2131362112 = null;
  }
}
