/*
 * Holds the reset-password screen's views so callers can reach them without searching: a
 * ScrollView root with three password EditTexts, three eye ImageViews and a save Button. inflate
 * builds the tree from R.layout.activity_reset_password and hands it to bind, or callers can pass
 * an existing tree to bind directly. bind finds each of the seven views once and throws if any one
 * is absent, so every public field is set once an instance exists.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText ConfirmNewPasswordEt;

  @NonNull
  public final EditText currentPasswordEt;

  @NonNull
  public final ImageView eyeSecure1Iv;

  @NonNull
  public final ImageView eyeSecure2Iv;

  @NonNull
  public final ImageView eyeSecure3Iv;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final Button saveBtn;

  private ActivityResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull EditText ConfirmNewPasswordEt, @NonNull EditText currentPasswordEt,
      @NonNull ImageView eyeSecure1Iv, @NonNull ImageView eyeSecure2Iv,
      @NonNull ImageView eyeSecure3Iv, @NonNull EditText newPasswordEt, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.ConfirmNewPasswordEt = ConfirmNewPasswordEt;
    this.currentPasswordEt = currentPasswordEt;
    this.eyeSecure1Iv = eyeSecure1Iv;
    this.eyeSecure2Iv = eyeSecure2Iv;
    this.eyeSecure3Iv = eyeSecure3Iv;
    this.newPasswordEt = newPasswordEt;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root ends up with no parent and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here because passing true would make inflate return the parent rather than
    // the new root, and bind would then search and cast the wrong view; the parent is still passed
    // so the root's layout attributes become LayoutParams for that container.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before the lookup, so a break leaves id naming the
    // first missing view. Lookups run in field order and stop at the first miss. For example, if
    // eyeSecure2_Iv is absent, the three views before it are found, id becomes R.id.eyeSecure2_Iv,
    // and the exception below names that resource.
    missingId: {
      id = R.id.ConfirmNewPassword_Et;
      EditText ConfirmNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.currentPassword_Et;
      EditText currentPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEt == null) {
        break missingId;
      }

      id = R.id.eyeSecure1_Iv;
      ImageView eyeSecure1Iv = ViewBindings.findChildViewById(rootView, id);
      if (eyeSecure1Iv == null) {
        break missingId;
      }

      id = R.id.eyeSecure2_Iv;
      ImageView eyeSecure2Iv = ViewBindings.findChildViewById(rootView, id);
      if (eyeSecure2Iv == null) {
        break missingId;
      }

      id = R.id.eyeSecure3_Iv;
      ImageView eyeSecure3Iv = ViewBindings.findChildViewById(rootView, id);
      if (eyeSecure3Iv == null) {
        break missingId;
      }

      id = R.id.newPassword_Et;
      EditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ScrollView.
      return new ActivityResetPasswordBinding((ScrollView) rootView, ConfirmNewPasswordEt,
          currentPasswordEt, eyeSecure1Iv, eyeSecure2Iv, eyeSecure3Iv, newPasswordEt, saveBtn);
    }
    // Turns the numeric id into its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
