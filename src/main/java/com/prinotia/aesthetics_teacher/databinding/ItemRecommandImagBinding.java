/*
 * Binds the item_recommand_imag layout: a ConstraintLayout root holding a FrameLayout, flTop, and
 * two ImageViews, ivCover and ivSelectBtn. inflate creates the tree and hands it to bind. bind
 * resolves each child by id once and returns the holder, or throws naming the first id it cannot
 * find.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ItemRecommandImagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelectBtn;

  private ItemRecommandImagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull ImageView ivCover, @NonNull ImageView ivSelectBtn) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivCover = ivCover;
    this.ivSelectBtn = ivSelectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommandImagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommandImagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root's layout params for that parent and returns
    // the layout root itself. Any attaching is done afterwards by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recommand_imag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommandImagBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The lookups run fl_top, iv_cover, iv_select_btn. For example, if iv_cover is absent, the
    // break fires before iv_select_btn is ever searched, and iv_cover is the id reported.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select_btn;
      ImageView ivSelectBtn = rootView.findViewById(id);
      if (ivSelectBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRecommandImagBinding((ConstraintLayout) rootView, flTop, ivCover,
          ivSelectBtn);
    }
    // id was left at the failed lookup's value by the break, and getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
