/*
 * Connects ChooseAppLanguageInnerActivity to its layout. The Arabic and English buttons are looked
 * up by id and stored in the activity, and both send clicks to its single onViewClicked. The two
 * view fields hold the buttons so unbind can remove their listeners and clear the references;
 * unbind can run only once.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class ChooseAppLanguageInnerActivity_ViewBinding implements Unbinder {
  private ChooseAppLanguageInnerActivity target;

  private View view2131361907;

  private View view2131362112;

  public ChooseAppLanguageInnerActivity_ViewBinding(ChooseAppLanguageInnerActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAppLanguageInnerActivity_ViewBinding(final ChooseAppLanguageInnerActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed button throws at bind time, with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.arabic_Btn, "field 'arabicBtn' and method 'onViewClicked'");
    target.arabicBtn = Utils.castView(view, R.id.arabic_Btn, "field 'arabicBtn'", Button.class);
    view2131361907 = view;
    // The debouncing listener suppresses rapid repeat taps. Without it, a double tap could start
    // the splash screen twice.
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
    ChooseAppLanguageInnerActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arabicBtn = null;
    target.englishBtn = null;

    // The listeners are detached before the references go, so the buttons keep no callback into
    // the finished activity.
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
    view2131362112.setOnClickListener(null);
    view2131362112 = null;
  }
}
