/*
 * Wraps the item_add_picture layout, whose FrameLayout root is also exposed as flBg, and holds its
 * three ImageViews: ivAdd, ivCover and ivRemove. inflate builds the view tree and hands it to
 * bind. bind resolves each image by id and either returns the holder or throws an exception that
 * names the missing resource.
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

import com.prinotia.aesthetics_teacher.R;

public final class ItemAddPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRemove;

  private ItemAddPictureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCover, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; with false, the returned view is this layout's
    // root, which is what bind expects. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPictureBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    FrameLayout flBg = (FrameLayout) rootView;

    int id;
    // The lookups run in the order iv_add, iv_cover, iv_remove. For example, if iv_cover and
    // iv_remove are both absent, the break happens at iv_cover, so only that name reaches the
    // message.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      return new ItemAddPictureBinding((FrameLayout) rootView, flBg, ivAdd, ivCover, ivRemove);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
