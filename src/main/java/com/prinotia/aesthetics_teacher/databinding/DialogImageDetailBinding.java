/*
 * Gives typed access to the two views of the dialog_image_detail layout, an ImageView and a
 * PhotoView, plus its FrameLayout root. inflate inflates the layout and calls bind, or bind is
 * called on an existing tree. bind finds iv_close, then photo_view, and builds the binding only
 * when both exist; otherwise the message names the first missing id.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.prinotia.aesthetics_teacher.R;

public final class DialogImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView photoView;

  private DialogImageDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. With attachToParent true it is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // A view under photo_view that is not a PhotoView causes a ClassCastException here rather
      // than the missing-view message.
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new DialogImageDetailBinding((FrameLayout) rootView, ivClose, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
