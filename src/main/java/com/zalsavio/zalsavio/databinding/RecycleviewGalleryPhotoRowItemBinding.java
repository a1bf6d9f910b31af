/*
 * Holds typed references to the views of the gallery photo row layout, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which resolves each child by id
 * and throws if one is absent. Otherwise bind passes the views to the private constructor, so
 * every field of an instance is set. The FrameLayout root is exposed twice, as getRoot() and as
 * itemRowFl.
 */
package com.zalsavio.zalsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.zalsavio.R;

public final class RecycleviewGalleryPhotoRowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageIv;

  @NonNull
  public final FrameLayout itemRowFl;

  @NonNull
  public final LinearLayout removeImageLL;

  private RecycleviewGalleryPhotoRowItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageIv, @NonNull FrameLayout itemRowFl,
      @NonNull LinearLayout removeImageLL) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.itemRowFl = itemRowFl;
    this.removeImageLL = removeImageLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewGalleryPhotoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewGalleryPhotoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root rather than parent,
    // which is the view bind expects; parent, if given, still supplies layout parameters, and the
    // manual addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_gallery_photo_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewGalleryPhotoRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_Iv;
      RoundedImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      FrameLayout itemRowFl = (FrameLayout) rootView;

      id = R.id.removeImage_LL;
      LinearLayout removeImageLL = ViewBindings.findChildViewById(rootView, id);
      if (removeImageLL == null) {
        break missingId;
      }

      return new RecycleviewGalleryPhotoRowItemBinding((FrameLayout) rootView, imageIv, itemRowFl,
          removeImageLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
