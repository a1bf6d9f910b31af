/*
 * Connects the activity_gallery_photos_capture layout to typed fields. inflate builds the view
 * tree and passes it to bind. bind finds five child views by id, wraps the toolbar child in a
 * ToolbarTitleBinding, and stores them all in one instance, which callers read through its public
 * fields and getRoot. Binding fails fast: if any required view is absent, no instance is built and
 * a NullPointerException names that view's id.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsavio.zalsavio.R;

public final class ActivityGalleryPhotosCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImageIv;

  @NonNull
  public final ImageView imageFromCameraIv;

  @NonNull
  public final RecyclerView listRV;

  @NonNull
  public final Button newImageBtn;

  @NonNull
  public final Button sendBtn;

  /**
   * Holds the nested binding that bind builds over the toolbar child, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  private ActivityGalleryPhotosCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImageIv, @NonNull ImageView imageFromCameraIv,
      @NonNull RecyclerView listRV, @NonNull Button newImageBtn, @NonNull Button sendBtn,
      @NonNull ToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.addImageIv = addImageIv;
    this.imageFromCameraIv = imageFromCameraIv;
    this.listRV = listRV;
    this.newImageBtn = newImageBtn;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryPhotosCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryPhotosCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; the
    // explicit addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.activity_gallery_photos_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryPhotosCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup that succeeds falls through to the return inside this block, and any null
    // breaks out to the throw after it, so the constructor never receives a null view.
    missingId: {
      id = R.id.addImage_Iv;
      ImageView addImageIv = ViewBindings.findChildViewById(rootView, id);
      if (addImageIv == null) {
        break missingId;
      }

      id = R.id.imageFromCamera_Iv;
      ImageView imageFromCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (imageFromCameraIv == null) {
        break missingId;
      }

      id = R.id.list_RV;
      RecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.newImage_Btn;
      Button newImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (newImageBtn == null) {
        break missingId;
      }

      id = R.id.send_Btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View before it is bound, so a missing toolbar is reported
      // here under its own id; any exception from the nested bind propagates unchanged.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityGalleryPhotosCaptureBinding((LinearLayout) rootView, addImageIv,
          imageFromCameraIv, listRV, newImageBtn, sendBtn, binding_toolbar);
    }
    // The id still holds the last lookup tried, so the message names the view that was missing,
    // e.g. "com.zalsavio.zalsavio:id/send_Btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
