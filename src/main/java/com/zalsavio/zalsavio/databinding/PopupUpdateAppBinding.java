/*
 * Binds the popup_update_app layout's root LinearLayout to its close image, statement text and
 * update button. inflate builds the layout and passes the root to bind, which callers may also
 * call directly on an existing root. bind looks up the three children by id in order and throws
 * naming the first one absent, so a returned binding always has all four references set.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class PopupUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView statmentTv;

  @NonNull
  public final Button updateBtn;

  private PopupUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView statmentTv, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.statmentTv = statmentTv;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and the addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A null lookup jumps past the return to the error code below; for example, if update_Btn is
    // missing but the other two exist, the message names update_Btn.
    missingId: {
      id = R.id.close_Iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.statment_Tv;
      TextView statmentTv = ViewBindings.findChildViewById(rootView, id);
      if (statmentTv == null) {
        break missingId;
      }

      id = R.id.update_Btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PopupUpdateAppBinding((LinearLayout) rootView, closeIv, statmentTv, updateBtn);
    }
    // id still holds the value set just before the failed lookup, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
