/*
 * Binds ChooseCountryActivity's country ListView into its countriesListLv field. unbind clears
 * that field and may be called only once.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
  private ChooseCountryActivity target;

  public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a ListView; the text names the field
    // in that error.
    target.countriesListLv = Utils.findRequiredViewAsType(source, R.id.countriesList_Lv, "field 'countriesListLv'", ListView.class);
  }

  @Override
  public void unbind() {
    ChooseCountryActivity target = this.target;
    // Calling unbind again throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countriesListLv = null;
  }
}
