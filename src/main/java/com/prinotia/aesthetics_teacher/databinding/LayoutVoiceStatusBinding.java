/*
 * Gives typed access to the layout_voice_status views: a bottom image and a text view under a
 * RelativeLayout root. Callers either inflate the layout or pass an already inflated view. Both
 * paths finish in bind, which finds the two children and either returns a binding with both fields
 * set or throws naming the first one missing.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class LayoutVoiceStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tv01;

  private LayoutVoiceStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
      @NonNull TextView tv01) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tv01 = tv01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent and never attaches, so placing getRoot() in a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voice_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      // This is reached only when both children were found. It still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutVoiceStatusBinding((RelativeLayout) rootView, ivBottom, tv01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
