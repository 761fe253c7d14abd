/*
 * Gives typed access to the views of the item_works layout: the cover image, the select button
 * image, the name and tag texts, and the frame that holds them. Both inflate methods end in bind.
 * The binding is only built after bind has found every child, so none of its public fields is ever
 * null. Once built, the binding cannot change, because every field is final.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ItemWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelectBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemWorksBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
      @NonNull ImageView ivCover, @NonNull ImageView ivSelectBtn, @NonNull TextView tvName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivCover = ivCover;
    this.ivSelectBtn = ivSelectBtn;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached, and parent is used only to build layout parameters.
    // Attaching is a separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is stored before each search. After a break, id therefore holds the first view that
      // was not found; any views after it are never searched for.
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout, even when all five children were found.
      return new ItemWorksBinding((ConstraintLayout) rootView, flTop, ivCover, ivSelectBtn, tvName,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
