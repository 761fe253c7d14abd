/*
 * Wraps the item_message_list layout: a ConstraintLayout root holding an ImageView, three
 * TextViews (tvContent, tvDate, tvTitle) and a plain View, vDot. inflate produces the tree and
 * delegates to bind. bind resolves all five children by id in turn and builds the holder only when
 * every one is found. Otherwise it throws NullPointerException with the resource name of the first
 * id that failed. getRoot exposes the root for the adapter or container that shows the item.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  private ItemMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMessage,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull View vDot) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. Since attach is false, inflate
    // returns the layout root, which bind needs; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The order is iv_message, tv_content, tv_date, tv_title, v_dot. Each failure breaks with id
    // already set, so a layout missing both tv_title and v_dot reports tv_title.
    missingId: {
      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException, even when all
      // five children were found.
      return new ItemMessageListBinding((ConstraintLayout) rootView, ivMessage, tvContent, tvDate,
          tvTitle, vDot);
    }
    // id still holds the lookup that broke out, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
