/*
 * Binds the activity_register_second layout: a ScrollView root containing two EditTexts and a
 * Button. inflate creates the view tree and hands its root to bind. bind finds idType_Et,
 * nationality_Et and registerBtn in that order and constructs the binding only when all three
 * exist.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityRegisterSecondBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText idTypeEt;

  @NonNull
  public final EditText nationalityEt;

  @NonNull
  public final Button registerBtn;

  private ActivityRegisterSecondBinding(@NonNull ScrollView rootView, @NonNull EditText idTypeEt,
      @NonNull EditText nationalityEt, @NonNull Button registerBtn) {
    this.rootView = rootView;
    this.idTypeEt = idTypeEt;
    this.nationalityEt = nationalityEt;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idType_Et;
      EditText idTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (idTypeEt == null) {
        break missingId;
      }

      id = R.id.nationality_Et;
      EditText nationalityEt = ViewBindings.findChildViewById(rootView, id);
      if (nationalityEt == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast also requires a ScrollView root.
      return new ActivityRegisterSecondBinding((ScrollView) rootView, idTypeEt, nationalityEt,
          registerBtn);
    }
    // Example: with registerBtn absent, both EditTexts are found first, id then holds registerBtn,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
