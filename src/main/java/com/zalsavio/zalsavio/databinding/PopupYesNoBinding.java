/*
 * Gives typed access to the popup_yes_no layout: a root LinearLayout holding a No button, a close
 * image, a statement text and a yes button. Callers get an instance from inflate, which inflates
 * the layout and forwards its root to bind, or from bind on a root they already have. bind checks
 * each id in turn and either returns a binding with every field set or throws naming the first
 * absent view.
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

public final class PopupYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button NoBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView statmentTv;

  @NonNull
  public final Button yesBtn;

  private PopupYesNoBinding(@NonNull LinearLayout rootView, @NonNull Button NoBtn,
      @NonNull ImageView closeIv, @NonNull TextView statmentTv, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.NoBtn = NoBtn;
    this.closeIv = closeIv;
    this.statmentTv = statmentTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to resolve against, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYesNoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Order matters only for the error: No_Btn is checked first, so a layout missing both No_Btn
    // and yes_Btn reports No_Btn.
    missingId: {
      id = R.id.No_Btn;
      Button NoBtn = ViewBindings.findChildViewById(rootView, id);
      if (NoBtn == null) {
        break missingId;
      }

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

      id = R.id.yes_Btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found and throws
      // ClassCastException for any other root type.
      return new PopupYesNoBinding((LinearLayout) rootView, NoBtn, closeIv, statmentTv, yesBtn);
    }
    // Each step sets id before its lookup, so after a break id is exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
