/*
 * Binds the activity_choose_language layout, whose ScrollView root contains two buttons. inflate
 * builds the tree and passes it to bind, which looks up both buttons in order and throws with the
 * resource name of the first one absent, so neither field of a returned binding is null.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  /**
   * The ScrollView that bind receives, exposed through getRoot; it is not one of the looked-up
   * views.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button arabicBtn;

  @NonNull
  public final Button englishBtn;

  private ActivityChooseLanguageBinding(@NonNull ScrollView rootView, @NonNull Button arabicBtn,
      @NonNull Button englishBtn) {
    this.rootView = rootView;
    this.arabicBtn = arabicBtn;
    this.englishBtn = englishBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the ScrollView itself, as the cast in bind requires;
    // attaching, if asked, follows separately.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arabic_Btn;
      Button arabicBtn = ViewBindings.findChildViewById(rootView, id);
      if (arabicBtn == null) {
        break missingId;
      }

      // Reached only if arabic_Btn was found; if english_Btn is then absent, id holds
      // R.id.english_Btn when the break runs.
      id = R.id.english_Btn;
      Button englishBtn = ViewBindings.findChildViewById(rootView, id);
      if (englishBtn == null) {
        break missingId;
      }

      return new ActivityChooseLanguageBinding((ScrollView) rootView, arabicBtn, englishBtn);
    }
    // id names the lookup that failed, and the message carries its full resource name rather than
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
