/*
 * Binds the splash screen layout, whose FrameLayout root contains a logo ImageView, an
 * internet-validation LinearLayout with a refresh TextView, a SpinKitView loading indicator and a
 * VideoView. Callers use inflate to build the tree from R.layout.activity_splash_screen, or bind
 * to wrap a tree they already have. bind checks all five children in a fixed order and throws
 * naming the first one it cannot find, so no field is ever null.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zalsavio.zalsavio.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogoIv;

  @NonNull
  public final LinearLayout internetValidationLl;

  @NonNull
  public final TextView refreshHereTv;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final VideoView videoView;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogoIv,
      @NonNull LinearLayout internetValidationLl, @NonNull TextView refreshHereTv,
      @NonNull SpinKitView spinKit, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.appLogoIv = appLogoIv;
    this.internetValidationLl = internetValidationLl;
    this.refreshHereTv = refreshHereTv;
    this.spinKit = spinKit;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the new root; when attachToParent is true it is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that breaking out of this block leaves it on the
    // missing view. For example, if spin_kit is absent, the logo, layout and TextView are found,
    // id becomes R.id.spin_kit, and the message names spin_kit even though videoView was never
    // checked.
    missingId: {
      id = R.id.app_logo_Iv;
      ImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIv == null) {
        break missingId;
      }

      id = R.id.internetValidation_Ll;
      LinearLayout internetValidationLl = ViewBindings.findChildViewById(rootView, id);
      if (internetValidationLl == null) {
        break missingId;
      }

      id = R.id.refresh_here_Tv;
      TextView refreshHereTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshHereTv == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All five views were found; the root must be a FrameLayout, otherwise the cast throws.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, appLogoIv,
          internetValidationLl, refreshHereTv, spinKit, videoView);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
