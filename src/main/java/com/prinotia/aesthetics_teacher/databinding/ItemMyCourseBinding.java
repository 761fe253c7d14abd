/*
 * Binds the item_my_course layout: a ConstraintLayout root with an ImageView and four TextViews
 * (tvMoney, tvName, tvTag, tvTeachData). The inflate overloads create the views and pass the root
 * to bind. bind does one findViewById per child, so later updates use plain field access. A
 * missing child ends binding with a NullPointerException carrying its resource name, so no holder
 * with null fields is ever returned.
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

public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeachData;

  private ItemMyCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTeachData) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTeachData = tvTeachData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent while not attaching gives the root params suited to that parent, and
    // inflate returns the root itself. addView below attaches it only on request, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups go iv_cover, tv_money, tv_name, tv_tag, tv_teach_data and stop at the first null.
    // For example, without tv_name and tv_tag only tv_name is reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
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

      id = R.id.tv_teach_data;
      TextView tvTeachData = rootView.findViewById(id);
      if (tvTeachData == null) {
        break missingId;
      }

      // All five children were found by this point. The root still has to be a ConstraintLayout
      // for the cast to succeed.
      return new ItemMyCourseBinding((ConstraintLayout) rootView, ivCover, tvMoney, tvName, tvTag,
          tvTeachData);
    }
    // Only a break reaches this line, so id names the first failed lookup, and getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
