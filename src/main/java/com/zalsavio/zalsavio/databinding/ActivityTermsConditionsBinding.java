/*
 * Binds the terms-and-conditions layout, a ScrollView root with one TextView. bind never throws
 * for a missing child.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * May be null when the layout has no view with this id, so callers must check before using it.
   */
  @Nullable
  public final TextView notificationTv;

  private ActivityTermsConditionsBinding(@NonNull ScrollView rootView,
      @Nullable TextView notificationTv) {
    this.rootView = rootView;
    this.notificationTv = notificationTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    // The notification view is optional in this layout, so a missing one is not an error.
    TextView notificationTv = ViewBindings.findChildViewById(rootView, R.id.notification_Tv);
    // There is no id check and no exception path, so the only way bind can fail is when the root
    // is not a ScrollView and the cast throws.
    return new ActivityTermsConditionsBinding((ScrollView) rootView, notificationTv);
  }
}
