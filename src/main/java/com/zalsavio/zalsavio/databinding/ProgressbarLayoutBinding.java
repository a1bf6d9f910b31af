/*
 * Wraps the progressbar_layout layout, whose top view is itself a ProgressBar with no child views
 * to look up. inflate creates it and passes it to bind, which only checks and casts the root.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavio.zalsavio.R;

public final class ProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBarIv;

  private ProgressbarLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBarIv) {
    this.rootView = rootView;
    this.progressBarIv = progressBarIv;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so a null root is caught explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the progress bar, so progressBarIv and rootView reference the same object; the
    // cast throws ClassCastException for any other view type.
    ProgressBar progressBarIv = (ProgressBar) rootView;

    return new ProgressbarLayoutBinding((ProgressBar) rootView, progressBarIv);
  }
}
