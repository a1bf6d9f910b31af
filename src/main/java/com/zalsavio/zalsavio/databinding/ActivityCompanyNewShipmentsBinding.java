/*
 * Wraps the views of the activity_company_new_shipments layout, rooted in a ScrollView, with its
 * four required children as typed fields. inflate builds the layout and hands it to bind. bind
 * finds each child by id in order and constructs the object only when every one exists; otherwise
 * it throws, naming the first id it did not find.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuhart.stepview.StepView;
import com.zalsavio.zalsavio.R;

public final class ActivityCompanyNewShipmentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout backFL;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final StepView stepView;

  private ActivityCompanyNewShipmentsBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout backFL, @NonNull Button continueBtn, @NonNull FrameLayout frameLayout,
      @NonNull StepView stepView) {
    this.rootView = rootView;
    this.backFL = backFL;
    this.continueBtn = continueBtn;
    this.frameLayout = frameLayout;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyNewShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyNewShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only for layout params; addView below attaches the view,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_new_shipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyNewShipmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_FL;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under the root.
      FrameLayout backFL = ViewBindings.findChildViewById(rootView, id);
      if (backFL == null) {
        break missingId;
      }

      id = R.id.continue_Btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all four views are found, so a root of another type
      // that still contains them fails here with ClassCastException.
      return new ActivityCompanyNewShipmentsBinding((ScrollView) rootView, backFL, continueBtn,
          frameLayout, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
