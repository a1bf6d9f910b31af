/*
 * Binds the company-code screen's FrameLayout root to typed references for its code entry field
 * and enter button. A binding comes either from inflate, which inflates the layout and passes its
 * root to bind, or from bind called directly on a tree that is already inflated. bind finds both
 * views under the root before the private constructor stores them, so a binding never holds a null
 * view.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityCompanyCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText companyCodeEt;

  @NonNull
  public final Button enterBtn;

  private ActivityCompanyCodeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText companyCodeEt, @NonNull Button enterBtn) {
    this.rootView = rootView;
    this.companyCodeEt = companyCodeEt;
    this.enterBtn = enterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false, so parent only supplies layout
    // parameters. The optional attach happens separately below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.companyCode_Et;
      EditText companyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (companyCodeEt == null) {
        break missingId;
      }

      id = R.id.enter_Btn;
      Button enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a FrameLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityCompanyCodeBinding((FrameLayout) rootView, companyCodeEt, enterBtn);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in id/enter_Btn when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
