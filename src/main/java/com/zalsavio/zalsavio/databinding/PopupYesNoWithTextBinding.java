/*
 * Binds the popup_yes_no_with_text layout, which has the same four views as the yes/no popup plus
 * an EditText for a typed value. inflate creates the view tree and defers to bind. bind finds
 * No_Btn, close_Iv, statment_Tv, value_Et and yes_Btn among the root's descendants in that order.
 * Any absent id aborts with a NullPointerException carrying its resource name, so a constructed
 * binding never holds a null view.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class PopupYesNoWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button NoBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView statmentTv;

  /**
   * The only input field here; bind requires the view with id value_Et to be an EditText or
   * subclass, else the assignment throws ClassCastException.
   */
  @NonNull
  public final EditText valueEt;

  @NonNull
  public final Button yesBtn;

  private PopupYesNoWithTextBinding(@NonNull LinearLayout rootView, @NonNull Button NoBtn,
      @NonNull ImageView closeIv, @NonNull TextView statmentTv, @NonNull EditText valueEt,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.NoBtn = NoBtn;
    this.closeIv = closeIv;
    this.statmentTv = statmentTv;
    this.valueEt = valueEt;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYesNoWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYesNoWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to inflate, so root is
    // always the inflated layout's top view, which bind needs, and never the parent.
    View root = inflater.inflate(R.layout.popup_yes_no_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYesNoWithTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Breaking out of this block leaves id at the failing lookup's value, for example value_Et
    // when only that view is absent.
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

      id = R.id.value_Et;
      EditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      id = R.id.yes_Btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new PopupYesNoWithTextBinding((LinearLayout) rootView, NoBtn, closeIv, statmentTv,
          valueEt, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
