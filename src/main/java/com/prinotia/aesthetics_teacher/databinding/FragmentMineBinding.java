/*
 * Binds the fragment_mine layout: a LinearLayout root with two ImageViews, three TextViews and two
 * plain Views, all resolved by ID. inflate loads the layout and passes the result to bind. bind
 * searches the seven IDs in a fixed order, stops at the first one absent, and builds the binding
 * only when all seven are found. The fields are public and final, giving callers direct access for
 * the lifetime of the object.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Typed as View, so the lookup accepts any widget under line_view; only the TextView and
   * ImageView fields require a particular class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTransform;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vDot;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMsg, @NonNull View lineView, @NonNull TextView tvSet,
      @NonNull TextView tvTransform, @NonNull TextView tvUserName, @NonNull View vDot) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMsg = ivMsg;
    this.lineView = lineView;
    this.tvSet = tvSet;
    this.tvTransform = tvTransform;
    this.tvUserName = tvUserName;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root's
    // layout_ attributes are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_transform;
      TextView tvTransform = rootView.findViewById(id);
      if (tvTransform == null) {
        break missingId;
      }

      // The resource name mixes underscores and camel case. The R.id constant must match it
      // exactly, and the error message would show tv_userName as written.
      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, ivHead, ivMsg, lineView, tvSet,
          tvTransform, tvUserName, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
