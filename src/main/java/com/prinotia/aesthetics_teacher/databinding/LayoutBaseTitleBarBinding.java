/*
 * Gives typed access to the layout_base_title_bar views: the back and right icons, the title and
 * right texts, and a dot view. Its LinearLayout root is also exposed as titleBar. Every path ends
 * in bind, which looks up each child once. bind then either returns a binding whose public fields
 * are all non-null or throws naming the first view it did not find.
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

public final class LayoutBaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vDot;

  private LayoutBaseTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout titleBar, @NonNull TextView tvBarTitle,
      @NonNull TextView tvRight, @NonNull View vDot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    this.tvBarTitle = tvBarTitle;
    this.tvRight = tvRight;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores any layout parameters declared on the root in XML.
    // The caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // titleBar is the root itself, taken by a cast rather than a lookup, so titleBar and
      // getRoot() are the same object. id is not updated here because this step searches for
      // nothing. The cast still throws ClassCastException if the root is not a LinearLayout.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.tv_bar_title;
      TextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      return new LayoutBaseTitleBarBinding((LinearLayout) rootView, ivBack, ivRight, titleBar,
          tvBarTitle, tvRight, vDot);
    }
    // getResourceName turns the numeric id into the package:id/entry form. For example, if only
    // the dot view is absent, the message ends in id/v_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
