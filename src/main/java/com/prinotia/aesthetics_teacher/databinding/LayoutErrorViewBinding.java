/*
 * Gives typed access to the layout_error_view views: a status image, a status text and a retry
 * text under a LinearLayout root. Both inflate methods finish in bind. bind looks up each child
 * once, in order, and returns a binding only when all three exist; otherwise it throws and names
 * the missing view.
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

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatueImage;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStatueContent;

  private LayoutErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatueImage,
      @NonNull TextView tvRetry, @NonNull TextView tvStatueContent) {
    this.rootView = rootView;
    this.ivStatueImage = ivStatueImage;
    this.tvRetry = tvRetry;
    this.tvStatueContent = tvStatueContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it serves only to build layout parameters. With attach set to false,
    // the view stays out of parent until the addView call below.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_statue_image;
      ImageView ivStatueImage = rootView.findViewById(id);
      if (ivStatueImage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_statue_content;
      TextView tvStatueContent = rootView.findViewById(id);
      if (tvStatueContent == null) {
        break missingId;
      }

      return new LayoutErrorViewBinding((LinearLayout) rootView, ivStatueImage, tvRetry,
          tvStatueContent);
    }
    // Control only gets here through a break. id is then the first required view that findViewById
    // could not find in rootView or any of its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
