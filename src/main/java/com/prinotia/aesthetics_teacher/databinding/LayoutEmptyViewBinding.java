/*
 * Gives typed access to the layout_empty_view views: a status image, a status text and a button
 * text under a LinearLayout root. Callers either inflate the layout or pass an existing view to
 * bind, and both paths finish in bind. bind resolves all three children and then either returns
 * the binding or throws.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatueImage;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvStatueContent;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatueImage,
      @NonNull TextView tvBtn, @NonNull TextView tvStatueContent) {
    this.rootView = rootView;
    this.ivStatueImage = ivStatueImage;
    this.tvBtn = tvBtn;
    this.tvStatueContent = tvStatueContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    // Inflation and attaching are split, so bind always gets the root the inflater created,
    // whether or not it is then added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first null leaves the block with id still set to
      // that view's id. For example, if tv_btn is absent, the exception names tv_btn and
      // tv_statue_content is never searched for.
      id = R.id.iv_statue_image;
      ImageView ivStatueImage = rootView.findViewById(id);
      if (ivStatueImage == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_statue_content;
      TextView tvStatueContent = rootView.findViewById(id);
      if (tvStatueContent == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, ivStatueImage, tvBtn,
          tvStatueContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
